/* Stand-in for okhttputils 2.0.x (com.zhy:okhttputils, not served by any registry): only the members this app calls. */
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public abstract class Callback<T> {

    /** Runs on the OkHttp worker thread; the result is handed to onResponse on the main looper. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
