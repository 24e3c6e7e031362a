package org.telegram.messenger;

import java.util.ArrayList;
import java.util.HashMap;

/** Stands in for the host app's class of this name: per-account and global observer lists; a post reaches that id's observers at once. */
public class NotificationCenter {

    private static int totalEvents = 1;

    public static final int mainUserInfoChanged = totalEvents++;
    public static final int refreshDrawerProfileCell = totalEvents++;
    public static final int updateInterfaces = totalEvents++;
    public static final int dialogsNeedReload = totalEvents++;
    public static final int needCheckSystemBarColors = totalEvents++;
    public static final int hideFloatingButton = totalEvents++;

    private static final HashMap<Integer, NotificationCenter> instances = new HashMap<>();
    private static NotificationCenter globalInstance;

    private final HashMap<Integer, ArrayList<NotificationCenterDelegate>> observers = new HashMap<>();
    private final int currentAccount;

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, int account, Object... args);
    }

    private NotificationCenter(int account) {
        currentAccount = account;
    }

    public static synchronized NotificationCenter getInstance(int account) {
        return instances.computeIfAbsent(account, NotificationCenter::new);
    }

    public static synchronized NotificationCenter getGlobalInstance() {
        if (globalInstance == null) {
            globalInstance = new NotificationCenter(-1);
        }
        return globalInstance;
    }

    /**
     * Delivers at once on the calling thread, to a copy of the list so observers may unsubscribe
     * while handling; the real class can hold posts back while animations run.
     */
    public void postNotificationName(int id, Object... args) {
        ArrayList<NotificationCenterDelegate> list;
        synchronized (observers) {
            ArrayList<NotificationCenterDelegate> current = observers.get(id);
            if (current == null || current.isEmpty()) {
                return;
            }
            list = new ArrayList<>(current);
        }
        for (NotificationCenterDelegate delegate : list) {
            delegate.didReceivedNotification(id, currentAccount, args);
        }
    }

    public void addObserver(NotificationCenterDelegate observer, int id) {
        synchronized (observers) {
            ArrayList<NotificationCenterDelegate> list = observers.computeIfAbsent(id, k -> new ArrayList<>());
            if (!list.contains(observer)) {
                list.add(observer);
            }
        }
    }

    public void removeObserver(NotificationCenterDelegate observer, int id) {
        synchronized (observers) {
            ArrayList<NotificationCenterDelegate> list = observers.get(id);
            if (list != null) {
                list.remove(observer);
            }
        }
    }
}
