/* Stand-in for okhttputils 2.0.x (com.zhy:okhttputils, not served by any registry): only the members this app calls. */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

public class OkHttpUtils {

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
