/*
 * Exercises the special contacts screen with three contacts, Ann, Bob and Cid, with ids 1 to 3,
 * added to the account-0 controllers. Only Ann is marked at the start, through the MyConfig key
 * specific_c1. The first test runs the whole flow in one order: both toggles, adding Bob from the
 * contact picker, Ann's settings dialog, then removing Ann by a long tap and Bob by his delete
 * icon. The second test checks that a tap on Ann opens her chat.
 */
package org.telegram.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.MessagesController;
import org.telegram.start.Ui;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.LaunchActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SpecialContactsActivityTest {

    @Before
    public void setUp() {
        Ui.freshConfig();
        ContactsController.getInstance(0).contacts.clear();
        String[] names = {"Ann", "Bob", "Cid"};
        for (int i = 0; i < names.length; i++) {
            TLRPC.User user = new TLRPC.User();
            user.id = i + 1;
            user.first_name = names[i];
            MessagesController.getInstance(0).putUser(user);
            TLRPC.TL_contact contact = new TLRPC.TL_contact();
            contact.user_id = user.id;
            ContactsController.getInstance(0).contacts.add(contact);
            // Each contact's key is removed first and then only specific_c1 is set, so Ann is the
            // only special contact at the start.
            MyConfig.removeValue("specific_c" + user.id);
        }
        MyConfig.setLongValue("specific_c1", 1);
    }

    /** The row of that contact: its delete icon is child 3, its settings icon child 4. */
    private static ViewGroup cell(LaunchActivity activity, String name) {
        return (ViewGroup) Ui.find(Ui.top(activity).getFragmentView(), name).getParent();
    }

    @Test
    public void togglesPersistAndTheListShowsAddsAndUnmarksTheSpecialContacts() {
        LaunchActivity activity = Ui.launch("SpecialContactsActivity");
        Ui.tap(activity, "Enable special contact");
        Ui.tap(activity, "Enable special contact service");
        // The flags are checked after a second Ui.freshConfig, so the test needs them to hold
        // after it.
        Ui.freshConfig();
        assertTrue(MyConfig.enableSpecialContact && MyConfig.enableSpecialContactService);
        String screen = Ui.screen(activity);
        // The list must end with Ann, the one contact marked in setUp, shown as offline.
        assertTrue(screen, screen.contains("Enable special contact [x]\n")
                && screen.contains("Enable special contact service [x]\n") && screen.endsWith("\nAnn | offline\n"));

        ArrayList<View> plus = new ArrayList<>();
        // The add button is found by its content description, not by a visible text.
        Ui.top(activity).getFragmentView().findViewsWithText(plus, "Create new contact", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        plus.get(0).performClick();
        assertEquals("Contacts\nAnn [ ]\nBob [ ]\nCid [ ]\n", Ui.screen(activity));
        Ui.tap(activity, "Bob");
        assertEquals("Bob [x]", Ui.row(activity, "Bob"));
        // The first item of the picker's action bar menu confirms the pick; Bob must then be
        // stored as specific_c2 and listed after Ann.
        Ui.top(activity).getActionBar().createMenu().getChildAt(0).performClick();
        assertTrue(MyConfig.containValue("specific_c2"));
        assertTrue(Ui.screen(activity).endsWith("\nAnn | offline\nBob | offline\n"));

        // Child 4 of Ann's row is her settings icon; the dialog must show Ann before SAVE is
        // tapped.
        cell(activity, "Ann").getChildAt(4).performClick();
        Ui.find(Ui.dialog().getWindow().getDecorView(), "Ann");
        Ui.tapInDialog(activity, "SAVE");

        Ui.longTap(activity, "Ann");
        Ui.tapInDialog(activity, "Delete");
        Ui.tapInDialog(activity, "OK");
        // Child 3 of Bob's row is his delete icon; like the long-tap delete, it asks for OK first.
        cell(activity, "Bob").getChildAt(3).performClick();
        Ui.tapInDialog(activity, "OK");
        assertFalse(MyConfig.containValue("specific_c1") || MyConfig.containValue("specific_c2"));
        // Once both are removed, the screen's last line must end in "battery charge.".
        assertTrue(Ui.screen(activity).endsWith("battery charge.\n"));
    }

    @Test
    public void aTapOnASpecialContactOpensItsChat() {
        LaunchActivity activity = Ui.launch("SpecialContactsActivity");
        Ui.tap(activity, "Ann");
        assertEquals("Chat\nuser_id=1\n", Ui.screen(activity));
    }
}
