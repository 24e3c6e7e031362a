package org.telegram.messenger;

/** Stands in for the host app's class of this name: prints errors. */
public class FileLog {

    public static void e(Throwable e) {
        e.printStackTrace();
    }
}
