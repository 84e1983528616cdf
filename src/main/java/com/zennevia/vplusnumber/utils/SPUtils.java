package com.zennevia.vplusnumber.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Read access to the app's preferences file "maigoo". The screens write that file directly
 * through getSharedPreferences("maigoo"), so this class only reads.
 */
public class SPUtils {

    private static final String FILE_NAME = "maigoo";

    private static SPUtils instance;

    private final Context app;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        app = context.getApplicationContext();
        sp = app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(Context context) {
        // A new Application (a new process, or the next test in the same JVM) reads its own file.
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new SPUtils(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }
}
