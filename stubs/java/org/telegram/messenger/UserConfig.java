package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

import java.util.HashMap;

/** Stands in for the host app's class of this name: the selected account and its logged-in user (none until set). */
public class UserConfig {

    public static int selectedAccount;

    private static final HashMap<Integer, UserConfig> instances = new HashMap<>();

    private TLRPC.User currentUser;

    public static synchronized UserConfig getInstance(int account) {
        return instances.computeIfAbsent(account, a -> new UserConfig());
    }

    public synchronized void setCurrentUser(TLRPC.User user) {
        currentUser = user;
    }

    public synchronized TLRPC.User getCurrentUser() {
        return currentUser;
    }

    public synchronized long getClientUserId() {
        return currentUser != null ? currentUser.id : 0;
    }

    public synchronized boolean isClientActivated() {
        return currentUser != null;
    }
}
