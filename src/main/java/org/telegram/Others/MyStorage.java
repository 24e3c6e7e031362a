package org.telegram.Others;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

/**
 * The hidden section's state, kept in the "myconfig" file beside MyConfig's settings.
 */
@SuppressLint("ApplySharedPref")
public class MyStorage {

    private static SharedPreferences preferences() {
        return ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
    }

    /**
     * The flag that MyConfig.toggleEnableHiddenSection writes.
     */
    public static boolean hideMode() {
        return preferences().getBoolean("enableHiddenSection", false);
    }

    /**
     * The hidden dialog ids as comma-separated text, empty when none.
     */
    public static String hiddenDialogs() {
        return preferences().getString("hiddenDialogs", "");
    }

    /**
     * Replaces the whole stored list, so callers pass every id at once, comma-separated.
     */
    public static void hiddenDialogs(String ids) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putString("hiddenDialogs", ids);
        // commit blocks until the file is written instead of queueing the write as apply does; the
        // class-level SuppressLint covers this.
        editor.commit();
    }
}
