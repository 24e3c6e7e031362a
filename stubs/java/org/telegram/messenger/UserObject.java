package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** Stands in for the host app's class of this name: a user's display name. */
public class UserObject {

    /**
     * Null gives "" here, unlike the host app's hidden-name text.
     */
    public static String getUserName(TLRPC.User user) {
        if (user == null) {
            return "";
        }
        String name = ((user.first_name != null ? user.first_name : "") + " " + (user.last_name != null ? user.last_name : "")).trim();
        if (!name.isEmpty()) {
            return name;
        }
        return user.phone != null && !user.phone.isEmpty() ? "+" + user.phone : "";
    }
}
