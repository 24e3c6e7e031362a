/*
 * Drives the backup screen through its UI with Robolectric and checks the files and preferences it
 * touches. Saving writes the named settings XML and a copy of the favourites database into a
 * "Telegram" folder on external storage. Restoring copies a picked backup over myconfig.xml and
 * offers a restart. Resetting empties the "myconfig" preferences. Each test starts from a fresh
 * config with storage mounted, and the helpers tap through a dialog and then run the main looper,
 * so posted work is done before files or toasts are checked.
 */
package org.telegram.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.telegram.SQLite.DatabaseHandler;
import org.telegram.start.Ui;
import org.telegram.ui.LaunchActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BackUpMainSettingsTest {

    private static final String BACKUP = "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
            + "    <boolean name=\"enableSpecialContact\" value=\"true\" />\n</map>\n";

    private Context context;
    private File backups;
    private File myconfig;

    @Before
    public void setUp() {
        Ui.freshConfig();
        // Marks external storage as mounted so the backup folder under getExternalStorageDirectory
        // can be used in these tests.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        context = RuntimeEnvironment.getApplication();
        backups = new File(Environment.getExternalStorageDirectory(), "Telegram");
        // The restore target is built from the folder that BackUpMainSettings.findPrefFolder
        // reports, so the test reads the same path the screen writes to.
        myconfig = new File(BackUpMainSettings.findPrefFolder(context), "myconfig.xml");
    }

    private static void settle(LaunchActivity activity) {
        // Runs main-looper work queued for up to one second, so toasts and dialogs posted after a
        // tap exist before Ui.screen renders the activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Ui.screen(activity);
    }

    private static void save(LaunchActivity activity, String name) {
        Ui.tap(activity, "Save settings");
        // The name field is found by walking the dialog's decor view, because the test holds no
        // direct reference to it.
        editText(Ui.dialog().getWindow().getDecorView()).setText(name);
        Ui.tapInDialog(activity, "OK");
        settle(activity);
    }

    /**
     * Depth-first search that returns the first EditText under view, or null if there is none. A
     * leaf that is not a ViewGroup ends the loop at once because the instanceof check fails.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void saveWritesTheNamedSettingsAndTheFavouritesBesideThem() throws Exception {
        MyConfig.toggleEnableSpecialContact();
        // Opening and closing a writable handle creates the favourites database file, so the save
        // has a real file to copy.
        new DatabaseHandler(context, 0).getWritableDatabase().close();
        LaunchActivity activity = Ui.launch("BackUpMainSettings");

        // An empty name is rejected with a toast and nothing is written, so the folder is either
        // absent or empty.
        save(activity, "");
        assertEquals("Name too short", ShadowToast.getTextOfLatestToast());
        assertFalse(backups.exists() && backups.list().length > 0);

        save(activity, "mine");
        File mine = new File(backups, "mine.xml");
        assertTrue(new String(Files.readAllBytes(mine.toPath())).contains("name=\"enableSpecialContact\" value=\"true\""));
        // The database copy is written beside the XML under the name favorites.db.
        assertTrue(new File(backups, "favorites.db").length() > 0);
    }

    private LaunchActivity pickMine(String name) throws Exception {
        backups.mkdirs();
        Files.write(new File(backups, name).toPath(), BACKUP.getBytes());
        // A .txt decoy with the same content is written next to the backup, and the file manager
        // is expected to leave it out of its list.
        Files.write(new File(backups, "notes.txt").toPath(), BACKUP.getBytes());
        LaunchActivity activity = Ui.launch("BackUpMainSettings");
        Ui.tap(activity, "Restore settings");
        Ui.tap(activity, "Telegram");
        // The picker opens inside the Telegram folder, with the parent-folder row first.
        assertTrue(Ui.screen(activity).startsWith("File manager\n.. | Parent folder\n"));
        assertNull(Ui.findOrNull(Ui.top(activity).getFragmentView(), "notes.txt"));
        Ui.tap(activity, name);
        return activity;
    }

    @Test
    public void restoreCopiesThePickedBackupOverTheSettingsAndOffersARestart() throws Exception {
        // a name the user typed with a dot in it restores as well
        LaunchActivity activity = pickMine("mine.v2.xml");
        // Picking a file returns to the backup screen with a confirm dialog still open.
        assertEquals("Backup and restore", Ui.top(activity).getActionBar().getTitle());
        Ui.tapInDialog(activity, "OK");
        settle(activity);
        // After OK, the settings file holds exactly the bytes of the backup.
        assertEquals(BACKUP, new String(Files.readAllBytes(myconfig.toPath())));
        Ui.find(Ui.dialog().getWindow().getDecorView(), "Restart the app");
    }

    @Test
    public void restoreOfAVanishedFileShowsTheErrorAndKeepsTheScreen() throws Exception {
        LaunchActivity activity = pickMine("mine.xml");
        // The backup is deleted after it was picked but before OK, so the copy fails when it is
        // confirmed.
        new File(backups, "mine.xml").delete();
        Ui.tapInDialog(activity, "OK");
        settle(activity);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ERROR: 0: SOURCE FILE DOESN'T EXIST"));
        // myconfig.xml must not have become the backup, and it may not exist at all.
        assertFalse(myconfig.exists() && new String(Files.readAllBytes(myconfig.toPath())).equals(BACKUP));
    }

    @Test
    public void resetClearsTheSettingsAndSaysTheAppRestarts() {
        MyConfig.toggleEnableSpecialContact();
        LaunchActivity activity = Ui.launch("BackUpMainSettings");
        Ui.tap(activity, "Reset settings");
        Ui.tapInDialog(activity, "OK");
        settle(activity);
        // Reset leaves the "myconfig" preferences with no keys, which includes the contact flag
        // toggled above.
        assertTrue(context.getSharedPreferences("myconfig", 0).getAll().isEmpty());
        assertEquals("App will restart", ShadowToast.getTextOfLatestToast());
    }
}
