/*
 * Keeps a process-wide list of hidden dialog ids, persisted through MyStorage as one
 * comma-separated string, and answers whether a dialog is hidden. add and remove each reload the
 * list from storage, change it, write it back joined by commas and reset hiddenUsers. is and
 * getHideList load only while hideList is still null, so later calls read the in-memory list.
 * isActive is read once by init and gates only the Dialog overload of is.
 */
package org.telegram.Others;

import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.Arrays;

import org.telegram.tgnet.TLRPC;

public class HiddenController {

    /**
     * Created on the first getInstance call; the second null check inside the lock stops two
     * threads that both saw null from each creating an instance.
     */
    private static HiddenController Instance = null;

    public static HiddenController getInstance() {
        HiddenController localInstance = Instance;
        if (localInstance == null) {
            synchronized (HiddenController.class) {
                localInstance = Instance;
                if (localInstance == null) {
                    Instance = localInstance = new HiddenController();
                }
            }
        }
        return localInstance;
    }


    /**
     * Null until the first load; after any load it is non-null, and empty when nothing is stored.
     */
    private ArrayList<Long> hideList = null;
    private LongSparseArray<TLRPC.User> hiddenUsers;
    /**
     * False until init runs, and kept as read until init runs again.
     */
    private boolean isActive;

    public void init() {
        isActive = MyStorage.hideMode();
    }

    public boolean isActive() {
        return isActive;
    }

    // Rebuilds hideList from the stored comma-separated dialog ids
    private void loadHideList() {
        String storedIds = MyStorage.hiddenDialogs();
        hideList = new ArrayList<Long>();
        // Null or empty storage leaves an empty list. For example "12,-34" becomes [12, -34]; the
        // whole string is parsed before any add, so one non-numeric piece throws and leaves the
        // list empty.
        if (storedIds == null || storedIds.isEmpty()) {
            return;
        }
        hideList.clear();
        for (long num : Arrays.stream(storedIds.split(",")).mapToLong(Long::parseLong).toArray()) {
            hideList.add(num);
        }
    }

    /**
     * There is no duplicate check, so adding an id twice stores it twice.
     */
    public void add(long id) {
        try {
            loadHideList();
            hideList.add(id);
            MyStorage.hiddenDialogs(TextUtils.join(",", hideList));
            hiddenUsers = null;
        } catch (Exception ignore) {
        }
    }

    public void remove(long id) {
        try {
            loadHideList();
            // Long.valueOf selects remove(Object) rather than remove(int index); only the first
            // matching entry is removed.
            hideList.remove(Long.valueOf(id));
            MyStorage.hiddenDialogs(TextUtils.join(",", hideList));
            hiddenUsers = null;
        } catch (NumberFormatException ignore) {
        }
    }

    /**
     * Toggles the id and returns its state before the call, so true means it was hidden and has
     * now been removed.
     */
    public boolean update(long id) {
        boolean isHide = is(id);
        try {
            if (isHide) {
                remove(id);
            } else {
                add(id);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return isHide;
    }

    public boolean is(long id) {
        try {
            if (hideList == null) {
                loadHideList();
            }
            if (hideList == null || hideList.size() == 0) {
                return false;
            }
            if (hideList.contains(id)) {
                return true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false whenever hide mode is off, whatever the list holds.
     */
    public boolean is(TLRPC.Dialog d) {
        if (!isActive) {
            return false;
        }
        return is(d.id) || getInstance().is(d.id);
    }

    /**
     * Returns the live field; the next add or remove replaces it, so a list obtained earlier is
     * not updated.
     */
    public ArrayList<Long> getHideList() {
        if (hideList == null) {
            loadHideList();
        }
        return hideList;
    }

}
