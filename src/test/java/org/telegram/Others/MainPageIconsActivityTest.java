/*
 * Checks the main page icons screen. Each icon row flips its MyConfig flag and dims to alpha 0.3
 * when off. Menu item 0 shows or hides an info row, and menu item 1 turns the icons back on after
 * a confirm. The helpers render the screen before reading views so that rows show the latest
 * state.
 */
package org.telegram.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.start.Ui;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class MainPageIconsActivityTest {

    private LaunchActivity a;

    @Before
    public void open() {
        Ui.freshConfig();
        a = Ui.launch("MainPageIconsActivity");
    }

    private float alpha(String text) {
        // Renders first so the row reflects the latest toggle before its alpha is read.
        Ui.screen(a);
        View view = Ui.find(Ui.top(a).getFragmentView(), text);
        // Climbs to the RecyclerView's direct child, which is the view that carries the dim.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view.getAlpha();
    }

    private void menu(int index) {
        Ui.top(a).getActionBar().createMenu().getChildAt(index).performClick();
        Ui.screen(a);
    }

    @Test
    public void iconTogglesDimAndUndimTheirRow() {
        Ui.tap(a, "Proxy");
        Ui.tap(a, "Archived chats");
        assertFalse(MyConfig.mainPageIconsProxyIcon || MyConfig.mainPageIconsArchivedChatsIcon);
        assertEquals(0.3f, alpha("Proxy"), 0f);
        assertEquals(0.3f, alpha("Archived chats"), 0f);

        Ui.tap(a, "Proxy");
        assertTrue(MyConfig.mainPageIconsProxyIcon);
        assertEquals(1f, alpha("Proxy"), 0f);
    }

    @Test
    public void infoItemShowsAndHidesTheInfoRow() {
        menu(0);
        assertNotNull(Ui.findOrNull(Ui.top(a).getFragmentView(), "Main page icons info"));
        menu(0);
        assertNull(Ui.findOrNull(Ui.top(a).getFragmentView(), "Main page icons info"));
    }

    @Test
    public void resetAsksFirstThenTurnsTheIconsBackOn() {
        Ui.tap(a, "Search");

        menu(1);
        Ui.tapInDialog(a, "Cancel");
        // Cancel leaves the Search icon off.
        assertFalse(MyConfig.mainPageIconsSearchIcon);

        menu(1);
        Ui.tapInDialog(a, "OK");
        assertTrue(MyConfig.mainPageIconsSearchIcon);
        // OK turns Search back on and undims its row.
        assertEquals(1f, alpha("Search"), 0f);
    }
}
