package com.zennevia.vplusnumber.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Preparing image files for upload.
 */
public class BankUpFile {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * Returns the path to upload for the image file at path. The parent directory is created if
     * missing. An existing image larger than 1280 px on a side is first shrunk in place (JPEG,
     * quality 80); a file that does not exist yet is left for the caller to write.
     */
    public static String compressImageUpload(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            return path;
        }
        int[] size = BitmapUtil.imageSize(path);
        if (size[0] <= MAX_SIDE && size[1] <= MAX_SIDE) {
            return path;
        }
        Bitmap bitmap = BitmapUtil.decodeSampled(path, MAX_SIDE, MAX_SIDE);
        if (bitmap == null) {
            return path;
        }
        File tmp = new File(path + ".tmp");
        boolean written = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(tmp);
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            fos.flush();
        } catch (IOException e) {
            written = false;
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                    written = false;
                }
            }
            bitmap.recycle();
        }
        if (!written || !tmp.renameTo(file)) {
            tmp.delete();
        }
        return path;
    }
}
