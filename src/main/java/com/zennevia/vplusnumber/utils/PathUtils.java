package com.zennevia.vplusnumber.utils;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

/**
 * Turns a picker Uri (documents provider, MediaStore or file) into a file path.
 */
public class PathUtils {

    /**
     * File path for uri. Documents-provider Uris of external storage, downloads and media are
     * mapped to their files; other Uris resolve as in BitmapUtil.getPathFromUri (a content Uri
     * whose file cannot be read is copied into the cache dir). Returns null if nothing works.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            String path = null;
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":", 2);
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (docId.startsWith("raw:")) {
                    path = docId.substring(4);
                } else {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                        path = BitmapUtil.queryDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException ignored) {
                    }
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":", 2);
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    path = BitmapUtil.queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
            if (path != null && new File(path).canRead()) {
                return path;
            }
            return BitmapUtil.copyToCache(context, uri);
        }
        return BitmapUtil.getPathFromUri(context, uri);
    }
}
