/*
 * Checks the contact-change settings screen. The two single-choice sheets close after a pick,
 * store the option's index in MyConfig and show its label in the row. The change-type sheet stays
 * open as a list of toggles, and its row names the types that are still on. Each test starts from
 * a fresh config with the screen already launched.
 */
package org.telegram.Others.ContacChange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.Others.MyConfig;
import org.telegram.start.ScreenReader;
import org.telegram.start.Ui;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class ContactChangeSettingsTest {

    private LaunchActivity a;

    @Before
    public void open() {
        Ui.freshConfig();
        a = Ui.launch("ContactChangeSettings");
    }

    @Test
    public void radioSheetsStoreThePickedOptionAndTheRowShowsIt() {
        Ui.tap(a, "Default show type");
        Ui.tapInDialog(a, "Show all changes");
        Ui.tap(a, "Contact type");
        Ui.tapInDialog(a, "Mutual contacts");
        // Lets the sheet dismissal and row refresh that were posted to the main looper run before
        // the asserts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertFalse(Ui.dialog().isShowing());
        // "Show all changes" is stored as index 1 and "Mutual contacts" as index 2.
        assertEquals(1, MyConfig.defaultShowTypeInContactChange);
        assertEquals(2, MyConfig.contacttypeInContactChange);
        assertEquals("Default show type | Show all changes", Ui.row(a, "Default show type"));
        assertEquals("Contact type | Mutual contacts", Ui.row(a, "Contact type"));
    }

    @Test
    public void changeTypeSheetTogglesEachTypeAndTheRowListsTheRest() {
        Ui.tap(a, "Change type");
        Ui.tapInDialog(a, "Photo change");
        Ui.tapInDialog(a, "Blocked change");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Unlike the radio sheets, this sheet stays open after each tap.
        assertTrue(Ui.dialog().isShowing());
        assertFalse(MyConfig.photoChange || MyConfig.blockedChange);
        assertTrue(MyConfig.nameChange);
        // The checkbox state is read from the cell that holds the label, which is the label's
        // parent.
        View photoCell = (View) Ui.find(Ui.dialog().getWindow().getDecorView(), "Photo change").getParent();
        assertEquals("Photo change [ ]", ScreenReader.row(photoCell));
        // The row lists the types still on and leaves out the two just turned off.
        assertEquals("Change type | Photo remove change, Phone number change, Name change, Username change, "
                + "Unblocked change", Ui.row(a, "Change type"));
    }
}
