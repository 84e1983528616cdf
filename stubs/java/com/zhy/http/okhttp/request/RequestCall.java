/* Stand-in for okhttputils 2.0.x (com.zhy:okhttputils, not served by any registry): only the members this app calls. */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sends the request asynchronously on OkHttp's dispatcher and delivers the callback on the main
 * looper. A transport failure, an HTTP code of 400 or more, or a parse failure ends in onError.
 * A call cancelled by its tag delivers nothing.
 */
public class RequestCall {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    static {
        // Daemon worker threads, so an idle dispatcher never keeps the JVM alive.
        CLIENT.setDispatcher(new Dispatcher(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "okhttputils");
                t.setDaemon(true);
                return t;
            }
        })));
    }

    private final Request request;
    private Call call;

    public RequestCall(Request request) {
        this.request = request;
    }

    public static void cancel(Object tag) {
        CLIENT.cancel(tag);
    }

    public <T> void execute(final Callback<T> callback) {
        call = CLIENT.newCall(request);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                sendError(callback, e);
            }

            @Override
            public void onResponse(Response response) {
                if (response.code() >= 400) {
                    try {
                        response.body().close();
                    } catch (IOException ignored) {
                    }
                    sendError(callback, new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                final T result;
                try {
                    result = callback.parseNetworkResponse(response);
                } catch (Exception e) {
                    sendError(callback, e);
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!call.isCanceled()) {
                            callback.onResponse(result);
                        }
                    }
                });
            }
        });
    }

    private void sendError(final Callback<?> callback, final Exception e) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) {
                    callback.onError(request, e);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
