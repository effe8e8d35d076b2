package com.caltefen.fitpix.mediavault.ui.vault;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.caltefen.fitpix.mediavault.utils.Config;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test stand-in for the device's media store (authority "media"): real files on the device's
 * storage, with their image, video and audio rows in SQLite, as the system's provider answers
 * the app's queries. A delete request (several rows) gives back a consent PendingIntent.
 */
public class DeviceMedia extends ContentProvider {

    private SQLiteDatabase db;
    private static long added = 1_600_000_000L;

    /** Registers the stand-in; each test starts with an empty one. */
    public static DeviceMedia install() {
        return Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    /** Writes a file under the device's storage and its row in the album (bucket) named. */
    public Uri add(String relativePath, String album, String mime) throws IOException {
        File file = new File(Config.PATH_INTERNAL_STORAGE, relativePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("content of " + file.getName()).getBytes());
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.DATE_ADDED, added++);
        row.put(MediaStore.MediaColumns.BUCKET_ID, String.valueOf(album.hashCode()));
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, album);
        row.put(MediaStore.MediaColumns.DURATION, mime.startsWith("video") ? 65_000 : 0);
        Uri table = mime.startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : mime.startsWith("audio") ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return insert(table, row);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, _data TEXT,"
                + " _display_name TEXT, mime_type TEXT, _size INTEGER, date_added INTEGER, bucket_id TEXT,"
                + " bucket_display_name TEXT, duration INTEGER)");
        return true;
    }

    /** "images", "video" or "audio", from content://media/<volume>/<kind>/media[/<id>]. */
    private static String kind(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    /** The uri's kind (and id), then the caller's selection; the values go in {@link #args}. */
    private static String where(Uri uri, String selection) {
        String where = "kind = ?" + (uri.getPathSegments().size() > 3 ? " AND _id = ?" : "");
        return selection == null ? where : where + " AND (" + selection + ")";
    }

    private static String[] args(Uri uri, String[] args) {
        List<String> all = new ArrayList<>();
        all.add(kind(uri));
        if (uri.getPathSegments().size() > 3) all.add(String.valueOf(ContentUris.parseId(uri)));
        if (args != null) all.addAll(Arrays.asList(args));
        return all.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return db.query("files", projection, where(uri, selection), args(uri, args), null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values.put("kind", kind(uri));
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("files", where(uri, selection), args(uri, args));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, where(uri, selection), args(uri, args));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    /**
     * MediaStore.createDeleteRequest: the system's consent screen, as a PendingIntent. Other calls
     * (a document delete among them) are refused, as the system's media store refuses them.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) throw new UnsupportedOperationException("Unsupported call: " + method);
        Bundle out = new Bundle();
        out.putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0,
                new Intent("android.provider.action.DELETE_REQUEST"), PendingIntent.FLAG_IMMUTABLE));
        return out;
    }
}
