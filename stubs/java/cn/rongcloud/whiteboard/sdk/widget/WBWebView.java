/* Stand-in for the RongCloud whiteboard SDK class cn.rongcloud.whiteboard.sdk.widget.WBWebView (a DSBridge-style WebView; not in the tree, not served): only the members the vendor files use. */
package cn.rongcloud.whiteboard.sdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.rongcloud.whiteboard.sdk.dsbridge.CompletionHandler;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The page calls native code as DSBridge pages do: {@code _dsbridge.call("namespace.method",
 * '{"data": ...}')}. The call reaches the public @JavascriptInterface method of that name, taking
 * (Object, CompletionHandler), of the object added under that namespace; a JSON object in "data"
 * arrives as a JSONObject. The answer is {"code":0} when the method was found and called, else
 * {"code":-1}. loadUrl may be called from any thread: the page is loaded on the main thread.
 */
public class WBWebView extends WebView {
    private final Map<String, Object> objects = new ConcurrentHashMap<>();

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public WBWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String method, String argStr) {
                return dispatch(method, argStr);
            }
        }, "_dsbridge");
    }

    @Override
    public void loadUrl(final String url) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.loadUrl(url);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    WBWebView.super.loadUrl(url);
                }
            });
        }
    }

    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    private String dispatch(String method, String argStr) {
        int dot = method == null ? -1 : method.lastIndexOf('.');
        Object target = objects.get(dot < 0 ? "" : method.substring(0, dot));
        String name = dot < 0 ? method : method.substring(dot + 1);
        if (target == null) {
            return "{\"code\":-1}";
        }
        try {
            Object data = argStr == null ? null : new JSONObject(argStr).opt("data");
            Method m = target.getClass().getMethod(name, Object.class, CompletionHandler.class);
            if (!m.isAnnotationPresent(JavascriptInterface.class)) {
                return "{\"code\":-1}";
            }
            m.invoke(target, data, new CompletionHandler<String>() {
                @Override
                public void complete() {
                }

                @Override
                public void complete(String retValue) {
                }

                @Override
                public void setProgressData(String value) {
                }
            });
            return "{\"code\":0}";
        } catch (Exception e) {
            return "{\"code\":-1}";
        }
    }
}
