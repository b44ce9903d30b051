/*
 * Stand-in for the device's SMS/MMS provider (authorities "sms", "mms", "mms-sms"): an SQLite store with
 * the columns that the app reads. MMS are kept as on the phone: a pdu row per message, its parts (a part's
 * file content under content://mms/part/ID) and its addresses. The app never registers it; the start example and the tests do, in
 * place of the phone's own provider.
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

    /** One provider answers the three authorities, as the phone's does. */
    @Override
    public void attachInfo(Context context, android.content.pm.ProviderInfo info) {
        info.authority = "sms;mms;mms-sms";
        super.attachInfo(context, info);
    }

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "standin-telephony.db", null, 2) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT)");
                db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY AUTOINCREMENT, recipient_ids TEXT)");
                db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT,"
                        + " person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0, read INTEGER DEFAULT 0,"
                        + " seen INTEGER DEFAULT 0, status INTEGER DEFAULT -1, type INTEGER DEFAULT 1, body TEXT,"
                        + " subject TEXT, sub_id INTEGER DEFAULT -1)");
                // Only SMS rows feed snippet, date, read and message_count, so a thread's MMS are
                // left out, whereas the phone's conversations count and show both.
                db.execSQL("CREATE VIEW conversations AS SELECT t._id AS _id, t.recipient_ids AS recipient_ids,"
                        + " (SELECT body FROM sms WHERE thread_id = t._id ORDER BY date DESC LIMIT 1) AS snippet,"
                        + " (SELECT MAX(date) FROM sms WHERE thread_id = t._id) AS date,"
                        + " (SELECT MIN(read) FROM sms WHERE thread_id = t._id) AS read,"
                        // CAST gives the column INTEGER affinity, as the phone's table column has, so that
                        // "message_count > ?" with a string argument compares numbers.
                        + " CAST((SELECT COUNT(*) FROM sms WHERE thread_id = t._id) AS INTEGER) AS message_count FROM threads t");
                db.execSQL("CREATE TABLE pdu (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, date INTEGER,"
                        + " date_sent INTEGER DEFAULT 0, msg_box INTEGER DEFAULT 1, read INTEGER DEFAULT 0, seen INTEGER"
                        + " DEFAULT 0, locked INTEGER DEFAULT 0, st INTEGER DEFAULT -1, sub_id INTEGER DEFAULT -1, m_type INTEGER, sub TEXT, ct_t TEXT)");
                db.execSQL("CREATE TABLE part (_id INTEGER PRIMARY KEY AUTOINCREMENT, mid INTEGER, ct TEXT, text TEXT,"
                        + " name TEXT, fn TEXT, cl TEXT, cid TEXT, chset INTEGER)");
                db.execSQL("CREATE TABLE addr (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, address TEXT,"
                        + " type INTEGER, charset INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The table that [uri] reads: content://mms-sms/conversations, .../canonical-addresses, content://sms/... */
    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        if ("mms-sms".equals(uri.getAuthority())) {
            if (!path.isEmpty() && path.get(0).equals("canonical-addresses")) return "canonical_addresses";
            return "conversations";
        }
        if ("mms".equals(uri.getAuthority())) {
            if (path.contains("part")) return "part";
            if (path.contains("addr")) return "addr";
            return "pdu";
        }
        return "sms";
    }

    /**
     * The row that content://mms/ID/part or /addr belongs to: content://mms/5/addr gives "msg_id = 5"; a message's own
     * content://sms/ID or content://mms/ID gives "_id = ID".
     */
    private static String withMessage(Uri uri, String selection) {
        List<String> path = uri.getPathSegments();
        if (path.size() == 1 && path.get(0).matches("\\d+") && !"mms-sms".equals(uri.getAuthority())) {
            return and(selection, "_id = " + path.get(0));
        }
        if (!"mms".equals(uri.getAuthority()) || path.size() != 2 || path.get(0).equals("part")) {
            if ("mms".equals(uri.getAuthority()) && path.size() == 2 && path.get(0).equals("part")) {
                return and(selection, "_id = " + Long.parseLong(path.get(1)));
            }
            return selection;
        }
        String column = path.get(1).equals("part") ? "mid" : "msg_id";
        return and(selection, column + " = " + Long.parseLong(path.get(0)));
    }

    private static String and(String selection, String condition) {
        return selection == null || selection.isEmpty() ? condition : "(" + selection + ") AND " + condition;
    }

    /** Telephony.Sms.TYPE of the sub-folders content://sms/inbox, /sent, /draft, /outbox. */
    private static Integer folderType(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (path.isEmpty() || "mms-sms".equals(uri.getAuthority())) return null;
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
        if (type == null) return selection;
        String folder = ("mms".equals(uri.getAuthority()) ? "msg_box = " : "type = ") + type;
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
        Cursor cursor = helper.getReadableDatabase().query(table(uri), projection, withMessage(uri, withFolder(uri, selection)),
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
            // Addresses match by exact text, where the phone's provider treats two spellings of
            // one phone number as one address.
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
        // recipient_ids keeps the order given, so the same recipients in another order make a
        // second thread; the phone's provider sorts the ids first.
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
        if ("mms".equals(uri.getAuthority())) return insertMms(uri, values);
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

    /** An MMS (content://mms/sent...: its box from the folder), or a part or address of MMS ID (content://mms/ID/part). */
    private Uri insertMms(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        List<String> path = uri.getPathSegments();
        String table = table(uri);
        if (table.equals("pdu")) {
            Integer box = folderType(uri);
            if (box != null && !row.containsKey("msg_box")) row.put("msg_box", box);
            if (!row.containsKey("date")) row.put("date", System.currentTimeMillis() / 1000);
        } else {
            row.put(table.equals("part") ? "mid" : "msg_id", Long.parseLong(path.get(0)));
        }
        long id = helper.getWritableDatabase().insert(table, null, row);
        notifyChange(uri);
        return Uri.parse(table.equals("part") ? "content://mms/part/" + id : table.equals("addr")
                ? "content://mms/" + path.get(0) + "/addr/" + id : "content://mms/" + id);
    }

    /** The content of MMS part content://mms/part/ID, a file of the stand-in's own. */
    @Override
    public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        // The last segment of any URI names the file, with no check that a part row exists; the
        // phone's provider opens the file path stored in that part's row.
        java.io.File dir = new java.io.File(getContext().getFilesDir(), "standin-mms-parts");
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, uri.getLastPathSegment());
        return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(table(uri), values, withMessage(uri, withFolder(uri, selection)), selectionArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        List<String> path = uri.getPathSegments();
        int count;
        // Deleting a conversation removes only its SMS, leaving its MMS and its threads row, which
        // the phone's provider deletes too.
        if ("mms-sms".equals(uri.getAuthority()) || path.size() == 2 && path.get(0).equals("conversations")) {
            String thread = path.size() == 2 ? path.get(1) : null;
            count = thread == null ? db.delete("sms", selection, selectionArgs)
                    : db.delete("sms", "thread_id = ?", new String[]{thread});
        } else {
            count = db.delete(table(uri), withMessage(uri, withFolder(uri, selection)), selectionArgs);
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
        // The phone's provider returns MIME types such as vnd.android.cursor.dir/sms here.
        return null;
    }
}
