/*
 * Drives the drawer settings screen with a signed-in user set in UserConfig and checks its live
 * preview and its toggles. The preview is the parent of the name label, and its children are
 * checked by index: child 5 is the phone or username line, and children 0 and 3 change visibility
 * with the avatar background. Rows are found by climbing from a label to the RecyclerView's direct
 * child so their alpha can be read. Menu items are clicked by index: 0 resets after a confirm, and
 * 1 shows or hides an info row.
 */
package org.telegram.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.UserConfig;
import org.telegram.start.Ui;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class DrawerMainSettingsTest {

    private LaunchActivity a;

    @Before
    public void open() {
        Ui.freshConfig();
        TLRPC.User user = new TLRPC.User();
        user.id = 7;
        user.first_name = "Ann";
        user.phone = "15550007";
        user.username = "ann";
        UserConfig.getInstance(UserConfig.selectedAccount).setCurrentUser(user);
        a = Ui.launch("DrawerMainSettings");
    }

    @After
    public void signOut() {
        // Clears the current user so later tests do not start signed in.
        UserConfig.getInstance(UserConfig.selectedAccount).setCurrentUser(null);
    }

    private ViewGroup preview() {
        // The preview is taken as the parent of the view that shows the user's first name.
        return (ViewGroup) Ui.find(Ui.top(a).getFragmentView(), "Ann").getParent();
    }

    private View rowView(String text) {
        View view = Ui.find(Ui.top(a).getFragmentView(), text);
        // Climbs up to the RecyclerView's direct child, which is the row view whose alpha marks
        // the item as on or off.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private TextView shown(String text) {
        return Ui.findOrNull(Ui.top(a).getFragmentView(), text);
    }

    private void menu(int index) {
        Ui.top(a).getActionBar().createMenu().getChildAt(index).performClick();
    }

    @Test
    public void previewFollowsHidePhoneAndAvatarBackground() {
        // With hide-phone off, child 5 shows the phone number with a leading plus sign.
        assertEquals("+15550007", ((TextView) preview().getChildAt(5)).getText().toString());

        Ui.tap(a, "Hide phone");
        // Turning on hide-phone switches the line to the username with an "@" prefix.
        assertEquals("@ann", ((TextView) preview().getChildAt(5)).getText().toString());
        assertEquals("Hide phone [x]", Ui.row(a, "Hide phone"));

        Ui.tap(a, "Avatar as background");
        assertEquals("Avatar as background [x]", Ui.row(a, "Avatar as background"));
        assertEquals("Blur avatar background [ ]", Ui.row(a, "Blur avatar background"));
        assertEquals("Darken avatar background [ ]", Ui.row(a, "Darken avatar background"));
        // Turning on the avatar background shows child 0, hides child 3 and reveals the blur and
        // darken rows, both off.
        assertEquals(View.VISIBLE, preview().getChildAt(0).getVisibility());
        assertEquals(View.GONE, preview().getChildAt(3).getVisibility());

        Ui.tap(a, "Avatar as background");
        // Turning it off again removes the blur and darken rows from the list.
        assertNull(shown("Blur avatar background"));
        assertNull(shown("Darken avatar background"));
    }

    @Test
    public void itemTogglesDimTheirRowAndFlipTheirFlag() {
        String version = "Messenger version v1.0 (0) arm-v7a";
        Ui.tap(a, "Turn off account");
        Ui.tap(a, "Contacts");
        Ui.tap(a, version);

        assertFalse(MyConfig.mainMenuTurnOff || MyConfig.mainMenuContact || MyConfig.mainMenuShowAppVersion);
        // Disabled items dim to alpha 0.3, and turning one back on restores alpha 1.
        assertEquals(0.3f, rowView("Turn off account").getAlpha(), 0f);
        assertEquals(0.3f, rowView("Contacts").getAlpha(), 0f);
        assertEquals(0.3f, rowView(version).getAlpha(), 0f);

        Ui.tap(a, "Contacts");
        assertTrue(MyConfig.mainMenuContact);
        assertEquals(1f, rowView("Contacts").getAlpha(), 0f);
    }

    @Test
    public void infoItemShowsAndHidesTheInfoRow() {
        menu(1);
        Ui.screen(a);
        assertNotNull(shown("Main menu desc info"));
        // The value -2 means no removal has been seen yet, and the observer records the position
        // where the info row leaves the adapter.
        int[] removedAt = {-2};
        ((RecyclerView) rowView("Contacts").getParent()).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removedAt[0] = positionStart;
            }
        });
        menu(1);
        // The info row was at adapter position 0.
        assertEquals(0, removedAt[0]);
        Ui.screen(a);
        assertNull(shown("Main menu desc info"));
        // The other rows are still listed after the info row is removed.
        assertEquals("Avatar as background [ ]", Ui.row(a, "Avatar as background"));
    }

    @Test
    public void resetAsksFirstThenPutsTheDrawerBack() {
        Ui.tap(a, "Avatar as background");
        Ui.tap(a, "Contacts");

        menu(0);
        // Cancel keeps both changes.
        Ui.tapInDialog(a, "Cancel");
        assertTrue(MyConfig.avatarAsDrawerBackground);
        assertFalse(MyConfig.mainMenuContact);

        menu(0);
        Ui.tapInDialog(a, "OK");
        // After OK, the avatar background and app version flags are off and contacts is on again.
        assertFalse(MyConfig.avatarAsDrawerBackground || MyConfig.mainMenuShowAppVersion);
        assertTrue(MyConfig.mainMenuContact);
        assertNull(shown("Blur avatar background"));
        assertEquals(1f, rowView("Contacts").getAlpha(), 0f);
        assertEquals("Avatar as background [ ]", Ui.row(a, "Avatar as background"));
    }
}
