package org.telegram.messenger;

/** Stands in for the host app's class of this name: only the type of a picked media item is used here. */
public class SendMessagesHelper {

    public static class SendingMediaInfo {
    }
}
