/*
 * Drives the settings home screen in LaunchActivity through the Ui helpers and checks its four
 * tabs, the screens its rows push, its toggles and its pick sheets. Results are read back from
 * MyConfig, SharedConfig, the "myconfig" preferences, the global main settings and the row texts.
 * Each test gets a new activity from setUp. Most loops tap the tab again before each case, so each
 * row is looked up under its own tab whatever the last pass left on screen. The drag, reset and
 * find helpers act on views inside the open dialog's decor view.
 */
package org.telegram.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.SharedConfig;
import org.telegram.start.Ui;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.LaunchActivity;

import java.util.concurrent.TimeUnit;

/** A tall screen, so that every row of the CHAT list is laid out and can be tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MySettingsActivityTest {

    /**
     * Set anew for every test in setUp; each Ui call gets it, and the tests read its fragment
     * stack through it.
     */
    private LaunchActivity activity;

    @Before
    public void setUp() {
        // Runs before Ui.launch, so the activity is built after the config step.
        Ui.freshConfig();
        activity = Ui.launch(null);
    }

    @Test
    public void tabsSwitchTheList() {
        // Each pair is a tab label and a line that must appear whole in the screen text after that
        // tab is tapped; "Text size | 16" also pins the text size a fresh launch shows.
        String[][] tabs = {{"DIALOG", "Main page icons"}, {"CHAT", "Text size | 16"}, {"INFO", "Rate the app | Rate the app about"},
                {"MAIN", "General"}};
        for (String[] tab : tabs) {
            Ui.tap(activity, tab[0]);
            String screen = Ui.screen(activity);
            // Wrapping the expected text in newlines makes it match a whole line, so "General"
            // cannot match inside a longer row.
            assertTrue(screen, screen.contains("\n" + tab[1] + "\n"));
            // Only MAIN may show "Delete account": for the other three tabs the expected value is
            // false, so the row must be absent there.
            assertEquals(screen, tab[0].equals("MAIN"), screen.contains("Delete account"));
        }
    }

    @Test
    public void rowsOpenTheirScreens() {
        // Each triple is the tab, the row label and the simple class name of the screen expected
        // on top afterwards; "Voice changer" sits under both MAIN and CHAT, and both must reach
        // VoicChanger.
        String[][] rows = {{"MAIN", "General", "GeneralSettings"}, {"MAIN", "Contacts", "ContactSettings"},
                {"MAIN", "Drawer", "DrawerMainSettings"}, {"MAIN", "Storage and media", "StorageMainSettings"},
                {"MAIN", "Toast notifications", "ToastNotificationSettings"}, {"MAIN", "Contact changes", "ContactChangeSettings"},
                {"MAIN", "Emoji and stickers", "EmojiMainSettings"}, {"MAIN", "Passcode", "PasscodeActivity"},
                {"MAIN", "Lock chats", "LockChatMainSettings"}, {"MAIN", "Hidden section", "HiddenSettingFragment"},
                {"MAIN", "Backup and restore", "BackUpMainSettings"}, {"MAIN", "Voice changer", "VoicChanger"},
                {"MAIN", "Delete account", "DeleteAccountActivity"}, {"DIALOG", "Main page icons", "MainPageIconsActivity"},
                {"DIALOG", "Folder", "FiltersSetupActivity"}, {"CHAT", "Voice changer", "VoicChanger"}};
        for (String[] row : rows) {
            // The tab is tapped on every pass, so the row is looked up under its own tab whatever
            // the previous pass left.
            Ui.tap(activity, row[0]);
            Ui.tap(activity, row[1]);
            // Compared by simple name, so the test needs no import for each screen class; the row
            // label is the failure message.
            assertEquals(row[1], row[2], Ui.top(activity).getClass().getSimpleName());
            activity.onBackPressed();
            // Back must bring the settings home to the top again, or the next pass would tap rows
            // on the wrong screen.
            assertEquals(MySettingsActivity.class, Ui.top(activity).getClass());
        }
    }

    @Test
    public void withAPasscodeSetPasscodeAndHiddenSectionAskForIt() {
        // With a passcode hash and type set, both rows must show a passcode prompt; the whole
        // screen text is compared, so none of the target screen's own rows may show.
        SharedConfig.passcodeHash = "1234";
        SharedConfig.passcodeType = 1;
        for (String row : new String[]{"Passcode", "Hidden section"}) {
            Ui.tap(activity, row);
            assertEquals("Passcode\ntype=2 1\n", Ui.screen(activity));
            // Back closes the prompt before the next row is tried.
            activity.onBackPressed();
        }
    }

    @Test
    public void smartProxyChangerTogglesSavesAndCloses() {
        // One tap must set the flag, write it under the same key to the myconfig preferences and
        // leave the fragment stack empty.
        Ui.tap(activity, "Smart proxy changer");
        assertTrue(MyConfig.showSmartProxyChanger);
        assertTrue(prefs().getBoolean("showSmartProxyChanger", false));
        assertTrue(activity.actionBarLayout.fragmentsStack.isEmpty());
    }

    @Test
    public void dialogAndChatTogglesFlipAndPersist() throws ReflectiveOperationException {
        // Each triple is a tab, a row label and the name of a public static boolean field of
        // MyConfig that is also its preference key.
        String[][] toggles = {{"DIALOG", "Unlimited pinned dialogs", "unlimitedPinnedDialogs"}, {"DIALOG", "Media preview", "mediaPreview"},
                {"CHAT", "Show user bio", "showUserBio"}, {"CHAT", "Ignore blocked", "ignoreBlocked"},
                {"CHAT", "Reply with swipe", "replyWithSwipe"}, {"CHAT", "Vibrate when reply with swipe", "vibrateWhenSwipe"},
                {"CHAT", "Show contact status in groups", "showContactStatusInGroups"},
                {"CHAT", "Check before sending audio", "confirmationBeforeSendAudio"},
                {"CHAT", "Check before sending video", "confirmationBeforeSendVideo"},
                {"CHAT", "Disable photo viewer side action", "disablePhotoSideAction"},
                {"CHAT", "Show message bubble", "showMessageBubble"}};
        for (String[] toggle : toggles) {
            Ui.tap(activity, toggle[0]);
            // Read by reflection before and after the tap, so the check holds whatever each
            // field's default is.
            boolean before = MyConfig.class.getField(toggle[2]).getBoolean(null);
            Ui.tap(activity, toggle[1]);
            boolean after = MyConfig.class.getField(toggle[2]).getBoolean(null);
            assertEquals(toggle[1], !before, after);
            // The old value is the default, so a missing key makes the check fail rather than pass
            // by chance.
            assertEquals(toggle[1], after, prefs().getBoolean(toggle[2], before));
            // The row's check must follow the new value: "[x]" when it is true, "[ ]" when it is
            // false.
            assertTrue(Ui.row(activity, toggle[1]), Ui.row(activity, toggle[1]).endsWith(after ? "[x]" : "[ ]"));
        }
        // These two rows are kept in SharedConfig and the global main settings, not MyConfig, so
        // they are checked on their own.
        SharedPreferences main = MessagesController.getGlobalMainSettings();
        // No tab is tapped first, so these rows are found on the tab the loop left showing, CHAT.
        Ui.tap(activity, "Show attach camera");
        Ui.tap(activity, "Stop music when recording");
        // Both the field and the stored value must be false; the stored value is read with true as
        // its default, so a missing key fails.
        assertFalse(SharedConfig.inappCamera || main.getBoolean("inappCamera", true));
        // Both must be true, with false as the default for the stored value.
        assertTrue(SharedConfig.pauseMusicOnRecord && main.getBoolean("pauseMusicOnRecord", false));
        assertEquals("Show attach camera [x]", Ui.row(activity, "Show attach camera"));
        assertEquals("Stop music when recording [x]", Ui.row(activity, "Stop music when recording"));
    }

    @Test
    public void radioSheetsStoreThePickAndTheRowShowsIt() {
        // Each entry is the row, the option picked in its dialog, the myconfig key and the int the
        // pick must store; for example "Always" must store 2 under showAvatarInsteadOfMenu.
        String[][] sheets = {{"Show avatar instead of menu", "Always", "showAvatarInsteadOfMenu", "2"},
                {"Touch on user avatar", "Disable", "touchOnUserAvatar", "0"},
                {"Touch on group avatar", "Open profile", "touchOnGroupAvatar", "2"}};
        for (String[] sheet : sheets) {
            Ui.tap(activity, "DIALOG");
            Ui.tap(activity, sheet[0]);
            Ui.tapInDialog(activity, sheet[1]);
            // The pick alone must close the sheet, with no further tap.
            assertFalse(Ui.dialog().isShowing());
            // -1 as the default makes a missing key fail, since each expected value is 0 or 2.
            assertEquals(sheet[0], Integer.parseInt(sheet[3]), prefs().getInt(sheet[2], -1));
            // A second of main-looper time runs first, so anything the pick posted to the main
            // thread has run before the row is read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(sheet[0] + " | " + sheet[1], Ui.row(activity, sheet[0]));
        }
        // After all three picks, the MyConfig fields must hold the same ints as the stored values.
        assertEquals(2, MyConfig.showAvatarInsteadOfMenu);
        assertEquals(0, MyConfig.touchOnUserAvatar);
        assertEquals(2, MyConfig.touchOnGroupAvatar);
    }

    @Test
    public void checkBoxSheetsStoreEachOptionAndTheRowListsThem() throws ReflectiveOperationException {
        // Each entry is a tab, a row, the option unticked in its sheet, the MyConfig field and key
        // it sets, and the list the row shows afterwards; the tapped option is absent from that
        // list.
        String[][] sheets = {{"DIALOG", "Dialog operation items", "Hide", "hideRowDialog",
                "Add to favorites, Select all, Chat preview, Chat settings, Copy link, Lock chats, Add to group or channel, Add to home screen"},
                {"CHAT", "Chat page icons", "Lock chat", "chatOptionLockChat", "Proxy settings, Hide chat, Go to first message"},
                {"CHAT", "Message operation items", "Translator", "messageOptionTranslator",
                        "Copy part of text, Forward, Forward with quote, Special forward, Add to download queue, Saved messages, Message detail"}};
        for (String[] sheet : sheets) {
            Ui.tap(activity, sheet[0]);
            Ui.tap(activity, sheet[1]);
            Ui.tapInDialog(activity, sheet[2]);
            // One tap must turn the field off and store false; true as the default makes a missing
            // key fail.
            assertFalse(sheet[2], MyConfig.class.getField(sheet[3]).getBoolean(null));
            assertFalse(sheet[2], prefs().getBoolean(sheet[3], true));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // The row is read after a second of main-looper time and must list the options that
            // remain, in the " | " form.
            assertEquals(sheet[1] + " | " + sheet[4], Ui.row(activity, sheet[1]));
            // The sheet is dismissed by hand before the next entry opens another.
            Ui.dialog().dismiss();
        }
    }

    @Test
    public void textSizeAndBubbleRadiusSheetsStoreTheDraggedValueAndReset() {
        Ui.tap(activity, "CHAT");
        Ui.tap(activity, "Text size");
        // drag aims at the middle of the bar's track; 21 is the value that point must give, in
        // SharedConfig, in the stored value and on the row.
        drag(0.5f);
        assertEquals(21, SharedConfig.fontSize);
        // The stored value is read with 0 as its default, so a missing key fails.
        assertEquals(21, MessagesController.getGlobalMainSettings().getInt("fons_size", 0));
        assertEquals("Text size | 21", Ui.row(activity, "Text size"));
        // reset goes through the sheet's menu item and its Reset entry; the size must return to
        // 16, the same value a fresh CHAT tab shows.
        reset();
        assertEquals(16, MessagesController.getGlobalMainSettings().getInt("fons_size", 0));
        assertEquals("Text size | 16", Ui.row(activity, "Text size"));

        // No tab tap comes between the two sheets, so Bubble radius is reached from the CHAT tab
        // the test is already on.
        Ui.tap(activity, "Bubble radius");
        drag(0.5f);
        assertEquals(9, MessagesController.getGlobalMainSettings().getInt("bubbleRadius", 0));
        assertEquals("Bubble radius | 9", Ui.row(activity, "Bubble radius"));
        reset();
        assertEquals(10, SharedConfig.bubbleRadius);
        assertEquals(10, MessagesController.getGlobalMainSettings().getInt("bubbleRadius", 0));
        // After reset, SharedConfig, the stored value and the row must all read 10.
        assertEquals("Bubble radius | 10", Ui.row(activity, "Bubble radius"));
    }

    @Test
    public void infoShowsTheAppAndRateOpensTheStoreOrTheWeb() {
        Ui.tap(activity, "INFO");
        // The INFO tab must show one row that joins the app name, the version line and the team
        // name.
        assertTrue(Ui.screen(activity).contains("\nMessenger | Messenger version v1.0 (0) arm-v7a | Messenger Developer Team\n"));
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not check that a started activity resolves until checkActivities(true),
        // so the market intent is recorded as it was sent.
        Ui.tap(activity, "Rate the app");
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=messenger.com.prerrr", store.getDataString());
        // The intent must be aimed at the store app's package.
        assertEquals("com.android.vending", store.getPackage());

        // Only a browser is made to resolve the web URL; once checkActivities is on, the market
        // intent finds no handler, so the second tap must start the web URL instead.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=messenger.com.prerrr");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(app).checkActivities(true);
        Ui.tap(activity, "Rate the app");
        assertEquals(web, shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void aTouchDuringAForwardSwipeDoesNotEndTheSlideAtOnce() {
        // A fast right-to-left swipe from 90% to 20% of the width, then a new down 100 ms after
        // the up, while the slide it started may still be running.
        View screen = Ui.top(activity).getFragmentView();
        int width = screen.getWidth();
        long down = SystemClock.uptimeMillis();
        float[] xs = {width * 0.9f, width * 0.8f, width * 0.2f, width * 0.2f};
        for (int i = 0; i < xs.length; i++) {
            // Event 0 is the down, event 3 the up and the two in between are moves; their times
            // are 0, 100, 200 and 300 ms after the down.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            screen.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 100, action, xs[i], 400, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(down + 400, down + 400, MotionEvent.ACTION_DOWN, 100, 400, 0));
        // Right after the new touch, the main page's "General" row must still be found, so the
        // touch has not ended the slide at once.
        assertNotNull("the main page left at once", Ui.findOrNull(screen, "General"));
        // After a second of main-looper time the slide must have finished on the tab with "Main
        // page icons", with no "General" left on screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String after = Ui.screen(activity);
        assertTrue(after, after.contains("\nMain page icons\n") && !after.contains("\nGeneral\n"));
    }

    /**
     * The preferences file the MyConfig toggles are checked against; it is read through the
     * application, so no activity is needed.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myconfig", Context.MODE_PRIVATE);
    }

    /**
     * Sends one down and one up at the same point, 50 ms apart, to the first SeekBar in the open
     * dialog. x maps the fraction onto the track between the paddings; for example, with 20
     * padding on each side and a width of 240, 0.5 gives 20 + 0.5 * 200 = 120.
     */
    private void drag(float fraction) {
        SeekBar bar = find(Ui.dialog().getWindow().getDecorView(), SeekBar.class);
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /**
     * Clicks the first ActionBarMenuItem in the open dialog, then picks Reset; a sheet with such
     * an item must be showing.
     */
    private void reset() {
        find(Ui.dialog().getWindow().getDecorView(), ActionBarMenuItem.class).performClick();
        Ui.tapInDialog(activity, "Reset");
    }

    /**
     * Depth-first search that returns the first view of the type, testing the view itself before
     * its children; it returns null when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
