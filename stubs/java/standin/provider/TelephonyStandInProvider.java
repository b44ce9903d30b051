/*
 * Stand-in for the device's SMS/MMS provider (authorities "sms", "mms", "mms-sms"): an SQLite store with
 * the columns that the app reads (MMS: pdu, addr and part rows). The app never registers it; the start
 * example and the tests do, in place of the phone's own provider.
 */
package standin.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import java.util.List;

public class TelephonyStandInProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "standin-telephony.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT)");
                db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY AUTOINCREMENT, recipient_ids TEXT)");
                db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT,"
                        + " person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0, read INTEGER DEFAULT 0,"
                        + " seen INTEGER DEFAULT 0, status INTEGER DEFAULT -1, type INTEGER DEFAULT 1, body TEXT,"
                        + " subject TEXT, sub_id INTEGER DEFAULT -1)");
                db.execSQL("CREATE TABLE pdu (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, date INTEGER,"
                        + " read INTEGER DEFAULT 0, msg_box INTEGER DEFAULT 1, st INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1)");
                db.execSQL("CREATE TABLE addr (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, address TEXT, type INTEGER)");
                db.execSQL("CREATE TABLE part (_id INTEGER PRIMARY KEY AUTOINCREMENT, mid INTEGER, ct TEXT, text TEXT, name TEXT,"
                        + " fn TEXT)");
                db.execSQL("CREATE VIEW conversations AS SELECT t._id AS _id, t.recipient_ids AS recipient_ids,"
                        + " (SELECT body FROM sms WHERE thread_id = t._id ORDER BY date DESC LIMIT 1) AS snippet,"
                        + " (SELECT MAX(date) FROM sms WHERE thread_id = t._id) AS date,"
                        + " (SELECT MIN(read) FROM sms WHERE thread_id = t._id) AS read,"
                        // CAST gives the column INTEGER affinity, as the phone's table column has, so that
                        // "message_count > ?" with a string argument compares numbers.
                        + " CAST((SELECT COUNT(*) FROM sms WHERE thread_id = t._id) AS INTEGER) AS message_count FROM threads t");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /**
     * The table that [uri] reads: content://mms-sms/conversations, .../canonical-addresses, content://sms/...,
     * content://mms (pdu), content://mms/ID/addr, content://mms/part.
     */
    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        if ("mms".equals(uri.getAuthority())) {
            if (path.size() == 2 && path.get(1).equals("addr")) return "addr";
            return !path.isEmpty() && path.get(0).equals("part") ? "part" : "pdu";
        }
        if ("mms-sms".equals(uri.getAuthority())) {
            if (!path.isEmpty() && path.get(0).equals("canonical-addresses")) return "canonical_addresses";
            return "conversations";
        }
        return "sms";
    }

    /** Telephony.Sms.TYPE of the sub-folders content://sms/inbox, /sent, /draft, /outbox. */
    private static Integer folderType(Uri uri) {
        List<String> path = uri.getPathSegments();
        if ("mms".equals(uri.getAuthority()) && !path.isEmpty() && path.get(0).equals("inbox")) return 1;
        if (!"sms".equals(uri.getAuthority()) || path.isEmpty()) return null;
        switch (path.get(0)) {
            case "inbox": return 1;
            case "sent": return 2;
            case "draft": return 3;
            case "outbox": return 4;
            default: return null;
        }
    }

    private static String withFolder(Uri uri, String selection) {
        Integer type = folderType(uri);
        List<String> path = uri.getPathSegments();
        if (table(uri).equals("addr")) return and(selection, "msg_id = " + Long.parseLong(path.get(0)));
        if (type == null) return selection;
        return and(selection, (table(uri).equals("pdu") ? "msg_box = " : "type = ") + type);
    }

    private static String and(String selection, String folder) {
        return selection == null || selection.isEmpty() ? folder : "(" + selection + ") AND " + folder;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if ("mms-sms".equals(uri.getAuthority()) && !path.isEmpty() && path.get(0).equals("threadID")) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            cursor.addRow(new Object[]{threadId(uri.getQueryParameters("recipient"))});
            return cursor;
        }
        Cursor cursor = helper.getReadableDatabase().query(table(uri), projection, withFolder(uri, selection),
                selectionArgs, null, null, sortOrder);
        Context context = getContext();
        if (context != null) cursor.setNotificationUri(context.getContentResolver(), uri);
        return cursor;
    }

    /** The thread of exactly these recipients, made when there is none yet. */
    private long threadId(List<String> recipients) {
        SQLiteDatabase db = helper.getWritableDatabase();
        StringBuilder ids = new StringBuilder();
        for (String address : recipients) {
            long id;
            try (Cursor c = db.query("canonical_addresses", new String[]{"_id"}, "address = ?", new String[]{address},
                    null, null, null)) {
                if (c.moveToFirst()) {
                    id = c.getLong(0);
                } else {
                    ContentValues values = new ContentValues();
                    values.put("address", address);
                    id = db.insert("canonical_addresses", null, values);
                }
            }
            if (ids.length() > 0) ids.append(' ');
            ids.append(id);
        }
        try (Cursor c = db.query("threads", new String[]{"_id"}, "recipient_ids = ?", new String[]{ids.toString()},
                null, null, null)) {
            if (c.moveToFirst()) return c.getLong(0);
        }
        ContentValues values = new ContentValues();
        values.put("recipient_ids", ids.toString());
        return db.insert("threads", null, values);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if ("mms".equals(uri.getAuthority())) {
            ContentValues row = new ContentValues(values);
            if (table(uri).equals("addr")) row.put("msg_id", Long.parseLong(uri.getPathSegments().get(0)));
            long id = helper.getWritableDatabase().insert(table(uri), null, row);
            notifyChange(uri);
            return Uri.parse("content://mms/" + id);
        }
        ContentValues row = new ContentValues(values);
        Integer type = folderType(uri);
        if (type != null && !row.containsKey("type")) row.put("type", type);
        if (!row.containsKey("date")) row.put("date", System.currentTimeMillis());
        Long thread = row.getAsLong("thread_id");
        if (thread == null || thread <= 0) {
            String address = row.getAsString("address");
            row.put("thread_id", threadId(java.util.Collections.singletonList(address == null ? "" : address)));
        }
        long id = helper.getWritableDatabase().insert("sms", null, row);
        notifyChange(uri);
        return Uri.parse("content://sms/" + id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = "mms".equals(uri.getAuthority()) ? table(uri) : "sms";
        int count = helper.getWritableDatabase().update(table, values, withFolder(uri, selection), selectionArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        List<String> path = uri.getPathSegments();
        int count;
        if ("mms-sms".equals(uri.getAuthority()) || path.size() == 2 && path.get(0).equals("conversations")) {
            String thread = path.size() == 2 ? path.get(1) : null;
            count = thread == null ? db.delete("sms", selection, selectionArgs)
                    : db.delete("sms", "thread_id = ?", new String[]{thread});
        } else {
            count = db.delete("sms", withFolder(uri, selection), selectionArgs);
        }
        notifyChange(uri);
        return count;
    }

    private void notifyChange(Uri uri) {
        Context context = getContext();
        if (context != null) context.getContentResolver().notifyChange(uri, null);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
