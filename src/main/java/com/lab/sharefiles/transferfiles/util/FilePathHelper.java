/*
 * One static method with no state; callers get either a path string or null.
 */
package com.lab.sharefiles.transferfiles.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import timber.log.Timber;

/**
 * Turns a uri into a file path: a file uri gives its own path, a content uri the path the media
 * store holds for it. Anything else, or a uri that cannot be resolved, gives null.
 */
public class FilePathHelper {

    public static String getSafePath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()))
            return uri.getPath();
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()))
            return null;
        // Only the DATA column is asked for, and try-with-resources closes the cursor on every
        // return path.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // The query may give a null or an empty cursor, and both end in null.
            if (cursor != null && cursor.moveToFirst())
                return cursor.getString(0);
        } catch (Exception e) {
            Timber.e(e, "No path for %s", uri);
        }
        return null;
    }
}
