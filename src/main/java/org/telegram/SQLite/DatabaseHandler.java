package org.telegram.SQLite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own database "favourites" (the file BackUpMainSettings backs up and restores). Holds
 * the recorded contact changes, one row per change, kept apart per account. The host's contact
 * update handling writes the rows; this class reads and deletes them for one account.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * The file name is also what BackUpMainSettings copies, so renaming it changes what gets
     * backed up.
     */
    private static final String DATABASE_NAME = "favourites";
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_CONTACT_CHANGE = "contact_change";
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_USER_ID = "user_id";
    /**
     * Seconds since the epoch, the unit LocaleController.formatLocationUpdateDate takes.
     */
    public static final String KEY_DATE = "date";

    /**
     * Every query and delete filters on this value, so one helper only ever sees its own account's
     * rows.
     */
    private final int account;

    public DatabaseHandler(Context context, int account) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.account = account;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no key or unique constraint, so one user can have many rows, even several with
        // the same date.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CONTACT_CHANGE + " ("
                + KEY_ACCOUNT + " INTEGER NOT NULL, "
                + KEY_USER_ID + " INTEGER NOT NULL, "
                + KEY_DATE + " INTEGER NOT NULL)");
    }

    /**
     * Raising DATABASE_VERSION makes this run on existing files; as written, the table is left as
     * it was.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * This account's recorded changes, newest first; rows of the same date in reverse order of
     * insertion.
     */
    public List<LocalUser> getLocalUsers() {
        List<LocalUser> users = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        try (Cursor cursor = db.query(TABLE_CONTACT_CHANGE, new String[]{KEY_USER_ID, KEY_DATE},
                KEY_ACCOUNT + " = ?", new String[]{String.valueOf(account)},
                null, null, KEY_DATE + " DESC, rowid DESC")) {
            while (cursor.moveToNext()) {
                LocalUser user = new LocalUser();
                // The indexes follow the projection order: 0 is user_id and 1 is date.
                user.id = cursor.getLong(0);
                user.date = cursor.getLong(1);
                users.add(user);
            }
        } finally {
            // Each method closes the database after one statement, so the next call on this helper
            // opens it again.
            db.close();
        }
        return users;
    }

    /**
     * Removes every row of that user for this account.
     */
    public void deleteContactChange(long userId) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.delete(TABLE_CONTACT_CHANGE, KEY_ACCOUNT + " = ? AND " + KEY_USER_ID + " = ?",
                    new String[]{String.valueOf(account), String.valueOf(userId)});
        } finally {
            db.close();
        }
    }

    /**
     * Removes all of this account's rows and leaves other accounts' rows in place.
     */
    public void clearContactChange() {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.delete(TABLE_CONTACT_CHANGE, KEY_ACCOUNT + " = ?", new String[]{String.valueOf(account)});
        } finally {
            db.close();
        }
    }

    public static class LocalUser {
        public long id;
        public long date;
    }
}
