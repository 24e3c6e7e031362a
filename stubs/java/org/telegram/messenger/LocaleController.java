package org.telegram.messenger;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stands in for the host app's class of this name: strings from the app's resources and plain date and status texts. */
public class LocaleController {

    public static boolean isRTL;

    /**
     * Looks up resources by id only and ignores the key, which the real class checks in a loaded
     * language pack first.
     */
    public static String getString(String key, int res) {
        return ApplicationLoader.applicationContext.getString(res);
    }

    public static String formatString(String key, int res, Object... args) {
        return ApplicationLoader.applicationContext.getString(res, args);
    }

    /**
     * Gives fixed English texts here; the real class builds localized last-seen texts with times.
     */
    public static String formatUserStatus(int currentAccount, TLRPC.User user) {
        if (user == null || user.status == null) {
            return "offline";
        }
        if (user.status.expires > ConnectionsManager.getInstance(currentAccount).getCurrentTime()) {
            return "online";
        }
        return "last seen recently";
    }

    public static String formatLocationUpdateDate(long date) {
        return new SimpleDateFormat("MMM d, HH:mm", Locale.US).format(new Date(date * 1000));
    }
}
