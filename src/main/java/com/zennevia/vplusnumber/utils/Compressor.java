package com.zennevia.vplusnumber.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks an image file: decodes it scaled down to fit within 612 x 816 and writes it again in the
 * chosen format at quality 80 into a destination directory (default: the cache dir's "images").
 */
public class Compressor {

    private static final int MAX_WIDTH = 612;
    private static final int MAX_HEIGHT = 816;
    private static final int QUALITY = 80;

    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private String destinationDirectoryPath;

    public Compressor(Context context) {
        destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
    }

    public Compressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public Compressor setDestinationDirectoryPath(String destinationDirectoryPath) {
        this.destinationDirectoryPath = destinationDirectoryPath;
        return this;
    }

    /**
     * Compresses the image at imagePath into the destination directory under the same file name
     * and returns the new file.
     */
    public File compressToFile(String imagePath) throws IOException {
        File source = new File(imagePath);
        Bitmap bitmap = BitmapUtil.decodeSampled(imagePath, MAX_WIDTH, MAX_HEIGHT);
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + imagePath);
        }
        File dir = new File(destinationDirectoryPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create directory " + destinationDirectoryPath);
        }
        File out = new File(dir, source.getName());
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(compressFormat, QUALITY, fos);
            fos.flush();
        } finally {
            fos.close();
            bitmap.recycle();
        }
        return out;
    }
}
