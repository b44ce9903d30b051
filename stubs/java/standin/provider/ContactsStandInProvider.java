/*
 * Stand-in for the device's contacts provider (authority "com.android.contacts"): an SQLite store of data rows
 * (phone numbers with their contact's name) behind data, data/phones, contacts and phone_lookup. The app never
 * registers it; the start example and the tests do, in place of the phone's own provider.
 */
package standin.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import java.util.List;

public class ContactsStandInProvider extends ContentProvider {
    private static final String PHONE = "vnd.android.cursor.item/phone_v2";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "standin-contacts.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER,"
                        + " contact_id INTEGER, mimetype TEXT DEFAULT '" + PHONE + "', display_name TEXT,"
                        + " photo_uri TEXT, photo_thumb_uri TEXT, data1 TEXT, data2 INTEGER DEFAULT 2, data3 TEXT,"
                        + " data4 TEXT, is_primary INTEGER DEFAULT 0, starred INTEGER DEFAULT 0, lookup TEXT)");
                // has_phone_number is 1 for every contact, even one with no phone-mimetype row,
                // whereas the phone's provider gives 1 only to contacts that have a phone.
                db.execSQL("CREATE VIEW contacts AS SELECT contact_id AS _id, display_name, photo_uri, photo_thumb_uri,"
                        + " MAX(starred) AS starred, lookup, 1 AS has_phone_number FROM data GROUP BY contact_id");
                db.execSQL("CREATE VIEW phones AS SELECT *, data1 AS number, data4 AS normalized_number FROM data"
                        + " WHERE mimetype = '" + PHONE + "'");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        SQLiteDatabase db = helper.getReadableDatabase();
        String first = path.isEmpty() ? "" : path.get(0);
        if (first.equals("phone_lookup") && path.size() > 1) {
            // PhoneLookup: the phone rows whose number matches the one looked up, in the PhoneLookup columns asked for.
            String number = path.get(1);
            Cursor all = db.query("phones", new String[]{"_id", "data1"}, null, null, null, null, null);
            StringBuilder ids = new StringBuilder();
            while (all.moveToNext()) {
                if (PhoneNumberUtils.compare(all.getString(1), number)) {
                    ids.append(ids.length() == 0 ? "" : ",").append(all.getLong(0));
                }
            }
            all.close();
            return db.query("(SELECT contact_id AS _id, display_name, data1 AS number, data2 AS type, data3 AS label,"
                    + " photo_uri, photo_thumb_uri, lookup FROM data WHERE _id IN (" + ids + "))", projection, null, null, null, null, sortOrder);
        }
        // An ID after the table name is ignored: .../contacts/5 returns every contact, where the
        // phone's provider returns only contact 5.
        String table = first.equals("contacts") ? "contacts" : path.size() > 1 && path.get(1).equals("phones") ? "phones" : "data";
        Cursor cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues row = new ContentValues(values);
        if (!row.containsKey("contact_id")) {
            long next = 1;
            try (Cursor c = db.rawQuery("SELECT IFNULL(MAX(contact_id), 0) + 1 FROM data", null)) {
                if (c.moveToFirst()) next = c.getLong(0);
            }
            row.put("contact_id", next);
        }
        if (!row.containsKey("raw_contact_id")) row.put("raw_contact_id", row.getAsLong("contact_id"));
        if (!row.containsKey("data4") && row.getAsString("data1") != null) {
            row.put("data4", PhoneNumberUtils.normalizeNumber(row.getAsString("data1")));
        }
        long id = db.insert("data", null, row);
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Update and delete ignore the URI and notify no change, unlike the phone's provider,
        // which acts on the row a URI names and notifies observers.
        return helper.getWritableDatabase().update("data", values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete("data", selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // The phone's provider returns MIME types here.
        return null;
    }
}
