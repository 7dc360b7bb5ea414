/*
 * Stands in for Android's media provider (authority "media"), which Robolectric lacks: a plain
 * provider of the images on shared storage for MediaStore.Images (content://media/external/images/
 * media[/id]). Each query first indexes picture files found on storage that it doesn't know yet;
 * rows of files deleted behind its back stay until deleted through it, as on a device before the
 * next media scan. Columns: _id, _data, _display_name, bucket_display_name, _size, mime_type,
 * date_added, date_modified, datetaken. Opening an image row (also as a thumbnail, which
 * MediaStore.Images.Thumbnails asks for with a size) gives its file; deleting a row deletes its
 * file. Registered under Robolectric only (Robolectric.setupContentProvider(MediaProvider.class,
 * "media")), never in the manifest.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaProvider extends ContentProvider {

    private static final String TABLE = "images";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        settleNativeGraphics();
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                + " _display_name TEXT, bucket_display_name TEXT, _size INTEGER, mime_type TEXT,"
                + " date_added INTEGER, date_modified INTEGER, datetaken INTEGER)");
        return true;
    }

    /**
     * Robolectric's native graphics look up their JNI classes the first time a picture is read
     * from a file descriptor. When that first time is on a worker thread (the blur scan reads
     * thumbnails there), the process later aborts ("Class not found: java/nio/FloatBuffer") as
     * those objects are collected. Reading an empty file here, on the thread that registers the
     * provider, does the look-up where it succeeds.
     */
    private static void settleNativeGraphics() {
        try {
            File empty = File.createTempFile("media", ".none");
            try (FileInputStream in = new FileInputStream(empty)) {
                BitmapFactory.decodeFileDescriptor(in.getFD());
            }
            empty.delete();
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        index(Environment.getExternalStorageDirectory());
        return db.query(TABLE, projection, selectionOf(uri, selection), argsOf(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public synchronized String getType(Uri uri) {
        if (idOf(uri) < 0) {
            return "vnd.android.cursor.dir/image";
        }
        return DatabaseUtils.stringForQuery(db, "SELECT mime_type FROM " + TABLE + " WHERE _id=?",
                new String[]{String.valueOf(idOf(uri))});
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Cursor cursor = db.query(TABLE, new String[]{"_data"}, "_id=?", new String[]{String.valueOf(idOf(uri))}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException("No media row for " + uri);
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        } finally {
            cursor.close();
        }
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = selectionOf(uri, selection);
        String[] args = argsOf(uri, selectionArgs);
        Cursor cursor = db.query(TABLE, new String[]{"_data"}, where, args, null, null, null);
        while (cursor.moveToNext()) {
            new File(cursor.getString(0)).delete();
        }
        cursor.close();
        return db.delete(TABLE, where, args);
    }

    /**
     * Every insert throws, unlike Android's media provider, which accepts new rows through
     * MediaStore; here rows come only from the indexing in query.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The media stand-in only indexes files on storage");
    }

    /**
     * Updates throw too, whereas Android's provider changes row values.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The media stand-in only indexes files on storage");
    }

    /** Adds a row for each picture file below dir (hidden folders skipped) that has none yet. */
    private void index(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                index(child);
                continue;
            }
            String mimeType = mimeTypeOf(child.getName());
            if (mimeType != null) {
                ContentValues values = new ContentValues();
                values.put("_data", child.getAbsolutePath());
                values.put("_display_name", child.getName());
                values.put("bucket_display_name", dir.getName());
                values.put("_size", child.length());
                values.put("mime_type", mimeType);
                values.put("date_added", System.currentTimeMillis() / 1000);
                values.put("date_modified", child.lastModified() / 1000);
                values.put("datetaken", child.lastModified());
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
        }
    }

    private static String mimeTypeOf(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        for (String type : new String[]{"png", "gif", "webp", "bmp"}) {
            if (lower.endsWith("." + type)) {
                return "image/" + type;
            }
        }
        return null;
    }

    /** The row id at the end of an item uri (.../images/media/7), or -1 for the table's uri. */
    private static long idOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // Only an images path counts as an item uri here. Uris of other media, such as video, fall
        // through to -1 and read the image table, unlike Android, which keeps each media type
        // apart.
        if (segments.size() < 4 || !"images".equals(segments.get(1))) {
            return -1;
        }
        return Long.parseLong(segments.get(3));
    }

    /** The selection, narrowed to the uri's row for an item uri. */
    private static String selectionOf(Uri uri, String selection) {
        if (idOf(uri) < 0) {
            return selection;
        }
        return selection == null || selection.isEmpty() ? "_id=?" : "(" + selection + ") AND _id=?";
    }

    /** The selection's arguments, followed by the row id for an item uri. */
    private static String[] argsOf(Uri uri, String[] selectionArgs) {
        long id = idOf(uri);
        if (id < 0) {
            return selectionArgs;
        }
        String[] args = selectionArgs == null ? new String[1] : Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
        args[args.length - 1] = String.valueOf(id);
        return args;
    }
}
