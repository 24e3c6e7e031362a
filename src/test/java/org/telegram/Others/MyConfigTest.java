/*
 * Checks that MyConfig persists its settings. Values set through the setters come back after the
 * config is loaded again. The chat sort list keeps every field across save and load and sets the
 * enabled-tab count. Filter positions reload keyed by id, with a later entry for the same id
 * replacing the earlier one.
 */
package org.telegram.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.start.Ui;

@RunWith(RobolectricTestRunner.class)
public class MyConfigTest {

    @Before
    public void setUp() {
        Ui.freshConfig();
    }

    @Test
    public void settingsSetThroughTheirSettersAreWhatTheNextLoadReads() {
        MyConfig.toggleShowUserBio();
        MyConfig.setAnimationType(2);
        // Loads the config again, and the toggled and set values must come back.
        Ui.freshConfig();
        assertTrue(MyConfig.showUserBio);
        assertEquals(2, MyConfig.animationType);
    }

    @Test
    public void chatSortListRoundTripsAndCountsEnabledTabs() {
        List<MyConfig.ChatSortData> list = MyConfig.getSortDataArrayList();
        list.clear();
        // ChatSortData arguments are text, res_outline, res_filled, order, type, enabled and id,
        // in the order the loop below prints them.
        list.add(new MyConfig.ChatSortData("Work", 11, 12, 2, 3, true, 200));
        list.add(new MyConfig.ChatSortData("Old", 21, 22, 1, 4, false, 201));
        list.add(new MyConfig.ChatSortData("Home", 31, 32, 3, 5, true, 202));
        MyConfig.saveChatSortList();
        list.clear();
        MyConfig.loadChatSortList();
        List<String> loaded = new ArrayList<>();
        for (MyConfig.ChatSortData d : MyConfig.getSortDataArrayList()) {
            loaded.add(d.text + " " + d.res_outline + " " + d.res_filled + " " + d.order + " " + d.type + " " + d.enabled + " " + d.id);
        }
        // Loading keeps the order in which the entries were saved, not the order given by the
        // order field.
        assertEquals(List.of("Work 11 12 2 3 true 200", "Old 21 22 1 4 false 201", "Home 31 32 3 5 true 202"), loaded);
        // Two of the three entries are enabled, so the count is 2.
        assertEquals(2, MyConfig.enabledTabCount);
    }

    @Test
    public void filterPositionsRoundTripByIdAndARepeatedIdReplaces() throws Exception {
        reloadFilters();
        MyConfig.addFilter(new MyConfig.FilterPos(7, 1));
        MyConfig.addFilter(new MyConfig.FilterPos(3, 0));
        // A second FilterPos with id 7 replaces the first, so id 7 ends with pos 2.
        MyConfig.addFilter(new MyConfig.FilterPos(7, 2));
        reloadFilters();
        SparseArray<MyConfig.FilterPos> filters = MyConfig.currentFilterSparseArray;
        List<String> loaded = new ArrayList<>();
        for (int i = 0; i < filters.size(); i++) {
            loaded.add(filters.keyAt(i) + "=" + filters.valueAt(i));
        }
        // SparseArray iterates keys in ascending order, so id 3 comes before id 7 even though it
        // was added after it.
        assertEquals(List.of("3=FilterPos{id=3, pos=0}", "7=FilterPos{id=7, pos=2}"), loaded);
    }

    /** loadFilterList reads the file once per process: clear that mark so it reads it again. */
    private static void reloadFilters() throws Exception {
        // The field is private and static, so it is set by reflection with a null target.
        java.lang.reflect.Field loaded = MyConfig.class.getDeclaredField("filterListLoaded");
        loaded.setAccessible(true);
        loaded.setBoolean(null, false);
        MyConfig.loadFilterList();
    }
}
