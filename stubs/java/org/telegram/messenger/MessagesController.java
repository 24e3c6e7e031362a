package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/** Stands in for the host app's class of this name: per-account users and chats by id, the main settings file and logout. */
public class MessagesController {

    public static final int UPDATE_MASK_NAME = 1;
    public static final int UPDATE_MASK_AVATAR = 2;
    public static final int UPDATE_MASK_STATUS = 4;

    private static final HashMap<Integer, MessagesController> instances = new HashMap<>();

    public ConcurrentHashMap<Long, Integer> onlinePrivacy = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<Long, TLRPC.User> users = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, TLRPC.Chat> chats = new ConcurrentHashMap<>();
    private final int currentAccount;

    private MessagesController(int account) {
        currentAccount = account;
    }

    public static synchronized MessagesController getInstance(int account) {
        return instances.computeIfAbsent(account, MessagesController::new);
    }

    public static SharedPreferences getGlobalMainSettings() {
        return ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
    }

    public TLRPC.User getUser(long id) {
        return users.get(id);
    }

    public void putUser(TLRPC.User user) {
        users.put(user.id, user);
    }

    public TLRPC.Chat getChat(long id) {
        return chats.get(id);
    }

    public void putChat(TLRPC.Chat chat) {
        chats.put(chat.id, chat);
    }

    /**
     * Always true here; the real class can refuse to open a chat that is restricted or
     * unavailable.
     */
    public boolean checkCanOpenChat(Bundle bundle, BaseFragment fragment) {
        return true;
    }

    public void sortDialogs(Object chatsDict) {
    }

    /**
     * Only clears the current user here; the real logout also clears the account's stored data.
     */
    public void performLogout(int type) {
        UserConfig.getInstance(currentAccount).setCurrentUser(null);
    }
}
