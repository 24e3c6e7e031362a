/*
 * Fills the contact_change table for account 0 with three rows, then drives the contact-changes
 * list. Two of the rows belong to users put into the MessagesController cache and one does not.
 * The test checks that the list is ordered by newest date first and shows only cached users, and
 * that a tap opens a fragment carrying user_id. It also checks that long press and "Delete all"
 * remove rows from the database as well as from the screen, and that the menu opens
 * ContactChangeSettings.
 */
package org.telegram.Others;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.Others.ContacChange.ContactChangeSettings;
import org.telegram.SQLite.DatabaseHandler;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.start.Ui;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class ContactChangeActivityTest {

    @Before
    public void setUp() {
        Ui.freshConfig();
        user(501, "Ann");
        user(502, "Bob");
        record(501, 1000);
        // User 503 is recorded but never cached, so the list leaves it out even though its row
        // stays in the table.
        record(503, 2000);
        record(502, 3000);
    }

    @Test
    public void listsKnownUsersNewestFirstOpensDeletesAndOpensSettings() {
        LaunchActivity a = Ui.launch("ContactChangeActivity");
        assertEquals("Contact changes\nBob | " + date(3000) + "\nAnn | " + date(1000) + "\n", Ui.screen(a));
        Ui.tap(a, "Ann");
        assertEquals(501, Ui.top(a).getArguments().getLong("user_id"));
        Ui.top(a).finishFragment();

        Ui.longTap(a, "Bob");
        Ui.tapInDialog(a, "OK");
        assertEquals("Contact changes\nAnn | " + date(1000) + "\n", Ui.screen(a));
        // Two rows remain, for 501 and 503, because deleting 502 removes only that user's rows.
        assertEquals(2, new DatabaseHandler(RuntimeEnvironment.getApplication(), 0).getLocalUsers().size());

        menu(a, "Delete all");
        Ui.tapInDialog(a, "OK");
        assertEquals("Contact changes\n", Ui.screen(a));
        // Delete all clears every row of account 0, including the unlisted 503.
        assertEquals(0, new DatabaseHandler(RuntimeEnvironment.getApplication(), 0).getLocalUsers().size());

        menu(a, "Settings");
        assertEquals(ContactChangeSettings.class, Ui.top(a).getClass());
    }

    private static void menu(LaunchActivity a, String text) {
        ((ActionBarMenuItem) Ui.top(a).getActionBar().createMenu().getChildAt(0)).performClick();
        Ui.tapInDialog(a, text);
    }

    private static void user(long id, String name) {
        TLRPC.User user = new TLRPC.User();
        user.id = id;
        user.first_name = name;
        // Caches the user in the selected account's MessagesController so the list has a name to
        // show.
        MessagesController.getInstance(UserConfig.selectedAccount).putUser(user);
    }

    private static void record(long userId, long date) {
        // Rows are inserted directly with ContentValues, with account fixed at 0 to match the
        // handler that the test queries.
        SQLiteDatabase db = new DatabaseHandler(RuntimeEnvironment.getApplication(), 0).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DatabaseHandler.KEY_ACCOUNT, 0);
        values.put(DatabaseHandler.KEY_USER_ID, userId);
        values.put(DatabaseHandler.KEY_DATE, date);
        db.insert(DatabaseHandler.TABLE_CONTACT_CHANGE, null, values);
        db.close();
    }

    private static String date(long date) {
        // Builds the expected date text with LocaleController.formatLocationUpdateDate, which
        // treats the stored value as seconds.
        return LocaleController.formatLocationUpdateDate(date);
    }
}
