package org.telegram.messenger;

import android.content.SharedPreferences;

/** Stands in for the host app's class of this name: app-wide settings kept in the main settings file. */
public class SharedConfig {

    public static int fontSize = 16;
    public static int bubbleRadius = 10;
    public static boolean inappCamera = true;
    public static boolean pauseMusicOnRecord = false;
    public static boolean noStatusBar = false;
    public static String passcodeHash = "";
    public static int passcodeType;

    /**
     * Reads only these seven settings from the main settings file; the real class loads many more.
     */
    static void loadConfig() {
        SharedPreferences preferences = MessagesController.getGlobalMainSettings();
        fontSize = preferences.getInt("fons_size", 16);
        bubbleRadius = preferences.getInt("bubbleRadius", 10);
        inappCamera = preferences.getBoolean("inappCamera", true);
        pauseMusicOnRecord = preferences.getBoolean("pauseMusicOnRecord", false);
        noStatusBar = preferences.getBoolean("noStatusBar", false);
        passcodeHash = preferences.getString("passcodeHash", "");
        passcodeType = preferences.getInt("passcodeType", 0);
    }

    private static void saveBoolean(String key, boolean value) {
        MessagesController.getGlobalMainSettings().edit().putBoolean(key, value).commit();
    }

    public static void toggleInappCamera() {
        inappCamera = !inappCamera;
        saveBoolean("inappCamera", inappCamera);
    }

    public static void togglePauseMusicOnRecord() {
        pauseMusicOnRecord = !pauseMusicOnRecord;
        saveBoolean("pauseMusicOnRecord", pauseMusicOnRecord);
    }

    public static void toggleNoStatusBar() {
        noStatusBar = !noStatusBar;
        saveBoolean("noStatusBar", noStatusBar);
    }
}
