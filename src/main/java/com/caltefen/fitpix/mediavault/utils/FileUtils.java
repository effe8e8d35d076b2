/*
 * getPath tries the cheap answers first and falls back to copyToCache only at the end. A file uri
 * is returned as is, a document uri is resolved by its authority, and any other content uri asks
 * its provider for the DATA column. Whatever path comes out must name an existing file, or the
 * content is copied instead. Exceptions along the way are printed and swallowed, so callers see
 * only a path or null, and the methods keep no state.
 */
package com.caltefen.fitpix.mediavault.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a uri from the document picker, the media store or a file uri into a file path. Content
 * with no file behind it (cloud documents and the like) is copied into the cache folder, and that
 * copy's path is returned.
 */
public class FileUtils {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        // A file uri is returned without the existence check applied below.
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        String path = null;
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String authority = uri.getAuthority();
                if ("com.android.externalstorage.documents".equals(authority)) {
                    // "primary:DCIM/a.jpg" is a path on the primary storage.
                    String[] split = docId.split(":", 2);
                    // Ids on any volume other than primary leave path null and end in a copy.
                    if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                        path = Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if ("com.android.providers.downloads.documents".equals(authority)) {
                    // A raw: id carries the absolute path after its four-character prefix, so
                    // raw:/sdcard/Download/a.pdf gives /sdcard/Download/a.pdf.
                    if (docId.startsWith("raw:")) {
                        path = docId.substring(4);
                    } else if (TextUtils.isDigitsOnly(docId)) {
                        // A numeric id is looked up as a row of the public downloads table; any
                        // failure in that lookup is caught below.
                        path = getDataColumn(context, ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                    }
                } else if ("com.android.providers.media.documents".equals(authority)) {
                    // "image:42" is row 42 of the images table.
                    String[] split = docId.split(":", 2);
                    Uri contentUri = null;
                    if ("image".equals(split[0])) contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    else if ("video".equals(split[0])) contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    else if ("audio".equals(split[0])) contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    // An id with no colon, or a type other than image, video or audio, leaves path
                    // null.
                    if (contentUri != null && split.length > 1) {
                        path = getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                    }
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                path = getDataColumn(context, uri, null, null);
            }
        } catch (Exception e) {
            // A failed lookup is not fatal: path stays null and the content is copied.
            e.printStackTrace();
        }
        // The provider's DATA value may name a file that is gone or cannot be read by path, so it
        // is used only when that file exists.
        if (path != null && new File(path).exists()) return path;
        return copyToCache(context, uri);
    }

    /**
     * Returns the DATA column of the first row, or null when the cursor is null or empty, the
     * column is absent (getColumnIndex gives -1) or the query throws.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(name)) name = uri.getLastPathSegment();
        if (TextUtils.isEmpty(name)) return null;
        // Only the last name part is kept, so a display name like a/b.jpg becomes b.jpg directly
        // in the cache folder; a later copy with the same name replaces this one.
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            // Copies in 8 KB chunks until read reports no more bytes.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            // A read or write failure gives null, as a missing name or stream does.
            e.printStackTrace();
            return null;
        }
    }
}
