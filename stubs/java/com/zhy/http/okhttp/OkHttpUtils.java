/* Stand-in for okhttputils 2.0.x (com.zhy:okhttputils, not served by any registry): only the members this app calls. */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

public class OkHttpUtils {
    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    /** Cancels every request built with this tag; a cancelled request calls back nothing. */
    public void cancelTag(Object tag) {
        RequestCall.cancel(tag);
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
