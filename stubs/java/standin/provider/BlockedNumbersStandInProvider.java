/*
 * Stand-in for the device's blocked numbers provider (BlockedNumberContract, authority "com.android.blockednumber"):
 * an SQLite store of the blocked list behind content://com.android.blockednumber/blocked, with its _id,
 * original_number and e164_number columns. Like the phone's, it fills e164_number from the number when the insert
 * gives none. The app never registers it; the start example and the tests do, in place of the phone's own provider.
 */
package standin.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

public class BlockedNumbersStandInProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "standin-blocked.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE blocked (_id INTEGER PRIMARY KEY AUTOINCREMENT, original_number TEXT NOT NULL UNIQUE,"
                        + " e164_number TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String selection(Uri uri, String selection) {
        return uri.getPathSegments().size() > 1 ? "_id = " + ContentUris.parseId(uri) : selection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query("blocked", projection, selection(uri, selection), selectionArgs, null, null,
                sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String number = row.getAsString("original_number");
        if (row.getAsString("e164_number") == null && number != null) {
            row.put("e164_number", PhoneNumberUtils.normalizeNumber(number));
        }
        long id = helper.getWritableDatabase().insertWithOnConflict("blocked", null, row, SQLiteDatabase.CONFLICT_IGNORE);
        return id == -1 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete("blocked", selection(uri, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update("blocked", values, selection(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
