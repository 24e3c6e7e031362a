/*
 * Launches LaunchActivity under Robolectric with no screen extra, so it opens on its settings
 * home, then checks the text ScreenReader prints for that screen against the expected rows, one
 * per line.
 */
package org.telegram.start;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchShowsTheSettingsHomeWithItsMainRows() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The match must be exact, so adding, renaming or reordering a row on the home screen
        // means updating this string.
        assertEquals("Messenger settings\n"
                + "General\nContacts\nDrawer\nStorage and media\nToast notifications\nContact changes\n"
                + "Emoji and stickers\nPrivacy\nPasscode\nLock chats\nHidden section\nOther settings\n"
                + "Backup and restore\nVoice changer\nSmart proxy changer [ ]\nDelete account\n"
                + "MAIN | DIALOG | CHAT | INFO\n", ScreenReader.read(activity));
    }
}
