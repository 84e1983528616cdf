/* Stand-in for okhttputils 2.0.x (com.zhy:okhttputils, not served by any registry): only the members this app calls. */
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Response;

import java.io.IOException;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws IOException {
        return response.body().string();
    }
}
