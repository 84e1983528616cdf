package com.zennevia.vplusnumber.utils;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap and picked-file helpers.
 */
public class BitmapUtil {

    /**
     * Lets a crop app write its result into the file of fileUri: the intent's output is a
     * FileProvider Uri for that file, granted for writing through the intent's ClipData.
     */
    public static void putCropOutput(Context context, Intent intent, Uri fileUri) {
        Uri output = FileProvider.getUriForFile(context, "com.zennevia.vplusnumber.fileprovider", new File(fileUri.getPath()));
        intent.setClipData(ClipData.newRawUri(null, output));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
    }

    /**
     * Resolves a picked image to a readable file path. A plain path (no scheme) or a file:// Uri
     * gives its path. A content:// Uri gives the MediaStore file path when that file can be read,
     * otherwise its content is copied into the cache dir and the copy's path is returned. Returns
     * null when the Uri cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String path = queryDataColumn(context, uri, null, null);
            if (path != null && new File(path).canRead()) {
                return path;
            }
            return copyToCache(context, uri);
        }
        return null;
    }

    /** The MediaStore "_data" column of the first row the query returns, or null. */
    static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** Copies the Uri's content to a new file in the cache dir; returns its path, or null. */
    static String copyToCache(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis()
                + (extension == null ? "" : "." + extension));
        InputStream in = null;
        OutputStream os = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /** Width and height of the image file, without decoding its pixels ({-1, -1} if unreadable). */
    static int[] imageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Decodes the image file so that it fits within maxWidth x maxHeight, keeping its aspect
     * ratio. Returns null if the file cannot be decoded.
     */
    static Bitmap decodeSampled(String path, int maxWidth, int maxHeight) {
        int[] size = imageSize(path);
        int width = size[0];
        int height = size[1];
        if (width <= 0 || height <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (width / (options.inSampleSize * 2) >= maxWidth && height / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
