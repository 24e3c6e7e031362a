/*
 * Checks the small settings screens reached from the MAIN tab of the settings home. Each test
 * launches LaunchActivity and taps one main row through open. It then acts on that screen's rows
 * and dialogs and asserts MyConfig fields, row texts or the screen on top. setUp clears the
 * passcode hash and calls init on the HiddenController instance before each test.
 */
package org.telegram.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.UserConfig;
import org.telegram.start.Ui;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.LaunchActivity;

/** The small screens the settings home opens from its MAIN tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Before
    public void setUp() {
        Ui.freshConfig();
        // An empty hash, so Hidden section is expected to open its own screen rather than the
        // passcode prompt that MySettingsActivityTest sees with a hash set.
        SharedConfig.passcodeHash = "";
        // Runs after the config step; hiddenSection then expects isActive to be false until its
        // toggle is tapped.
        HiddenController.getInstance().init();
    }

    /**
     * No tab is tapped, so the row must be on the tab the settings home shows at launch; every row
     * passed here belongs to MAIN.
     */
    private static LaunchActivity open(String mainRow) {
        LaunchActivity a = Ui.launch(null);
        Ui.tap(a, mainRow);
        return a;
    }

    @Test
    public void contacts() {
        LaunchActivity a = open("Contacts");
        Ui.tap(a, "Separate mutual contacts");
        // A single tap must leave the field false and the row unchecked.
        assertFalse(MyConfig.separateMutualContacts);
        assertEquals("Separate mutual contacts [ ]", Ui.row(a, "Separate mutual contacts"));
        Ui.tap(a, "Touch on contact avatar");
        // Open profile must store 2, the same int it stores for group avatars in
        // MySettingsActivityTest.
        Ui.tapInDialog(a, "Open profile");
        assertEquals(2, MyConfig.touchOnContactAvatar);
        assertEquals("Touch on contact avatar | Open profile", Ui.row(a, "Touch on contact avatar"));
    }

    @Test
    public void emojiAndStickers() {
        LaunchActivity a = open("Emoji and stickers");
        Ui.tap(a, "Use system emoji");
        assertTrue(MyConfig.useSystemEmojiRow);
        Ui.tap(a, "Sticker size");
        // The value set on the first NumberPicker in the dialog must reach MyConfig.stickerSize
        // once Save is tapped, and the row must show it.
        picker(Ui.dialog().getWindow().getDecorView()).setValue(18);
        Ui.tapInDialog(a, "Save");
        assertEquals(18f, MyConfig.stickerSize, 0f);
        assertEquals("Sticker size | 18", Ui.row(a, "Sticker size"));
    }

    @Test
    public void toastNotifications() {
        LaunchActivity a = open("Toast notifications");
        Ui.tap(a, "Enable toast notifications");
        assertTrue(MyConfig.enableToastNoticationRow);
        Ui.tap(a, "Text colour");
        Ui.tapInDialog(a, "Red");
        assertEquals(0xffe53935, MyConfig.toastTextColorPicker);
        assertEquals("Text colour | Red", Ui.row(a, "Text colour"));
    }

    @Test
    public void lockChats() {
        LaunchActivity a = open("Lock chats");
        Ui.tap(a, "Enable lock chat");
        assertTrue(MyConfig.lockChatenableLockChat);
        assertEquals("Enable lock chat [x]", Ui.row(a, "Enable lock chat"));
    }

    @Test
    public void storageKeepsNamesAndTakesThePickedStorage() {
        LaunchActivity a = open("Storage and media");
        Ui.tap(a, "Keep original file name");
        assertFalse(MyConfig.keepOriginalFileName);
        Ui.tap(a, "Files storage device");
        // The App files choice must store the application's absolute files directory, which the
        // row then shows after " | ".
        Ui.tap(a, "App files");
        String path = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
        assertEquals(path, MyConfig.boltPath);
        assertEquals("Files storage device | " + path, Ui.row(a, "Files storage device"));
    }

    @Test
    public void hiddenSection() {
        LaunchActivity a = open("Hidden section");
        // The controller must be inactive before the toggle, and the toggle must both set the flag
        // and activate it.
        assertFalse(HiddenController.getInstance().isActive());
        Ui.tap(a, "Enable hidden section");
        assertTrue(MyConfig.enableHiddenSection);
        assertTrue(HiddenController.getInstance().isActive());
        Ui.tap(a, "Access type");
        Ui.tapInDialog(a, "Pattern");
        assertEquals(1, MyConfig.accessTypeHiddenSection);
        assertEquals("Access type | Pattern", Ui.row(a, "Access type"));
        // With the section on, Hidden chats must push HiddenFragment.
        Ui.tap(a, "Hidden chats");
        assertEquals(HiddenFragment.class, Ui.top(a).getClass());
    }

    @Test
    public void deleteAccountCancelKeepsTheUserAndOkLogsOut() {
        // A user with id 42 is made current on the selected account, so identity shows the user
        // was kept and null shows a logout.
        TLRPC.User me = new TLRPC.User();
        me.id = 42;
        UserConfig.getInstance(UserConfig.selectedAccount).setCurrentUser(me);
        LaunchActivity a = open("Delete account");
        // This taps the screen's own Delete account row, which has the same label as the main row
        // that opened the screen.
        Ui.tap(a, "Delete account");
        Ui.tapInDialog(a, "Cancel");
        assertSame(me, UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser());
        Ui.tap(a, "Delete account");
        Ui.tapInDialog(a, "OK");
        assertNull(UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser());
        // After OK the settings home must be on top again.
        assertEquals(MySettingsActivity.class, Ui.top(a).getClass());
    }

    /**
     * Depth-first search for the first NumberPicker, testing the view itself before its children;
     * it returns null when none is found.
     */
    private static NumberPicker picker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = picker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
