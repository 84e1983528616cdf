package com.zennevia.vplusnumber.utils;

import android.content.Context;

import java.io.File;

/**
 * App-wide constants.
 */
public class Constants {

    /**
     * Storage locations.
     */
    public static class SDCardConstants {

        private static final String DIR_NAME = "winetalk";

        /**
         * The app's own download directory on external storage (no permission needed on Android
         * 11+), or under internal files when external storage is unavailable. Created if missing.
         * Returned without a trailing separator.
         */
        public static String getDir(Context context) {
            File dir = context.getExternalFilesDir(DIR_NAME);
            if (dir == null) {
                dir = new File(context.getFilesDir(), DIR_NAME);
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir.getAbsolutePath();
        }
    }
}
