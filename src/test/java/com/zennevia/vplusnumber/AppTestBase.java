package com.zennevia.vplusnumber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import vplus.server.VplusServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in, points the app at it, and starts activities the way Android would. */
public abstract class AppTestBase {
    protected VplusServer server;

    @Before
    public void startServer() throws Exception {
        server = new VplusServer();
        server.start(0);
        System.setProperty("vplus.server", server.baseUrl());
    }

    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider keeps its roots in a static map, but Robolectric gives each test new storage
        // folders: a root kept from an earlier test would refuse this test's files.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        // Runs what the last click posted (ButterKnife re-enables clicks from a posted task).
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("vplus.server");
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher activity of the manifest, resolved and started as the launcher would. */
    protected static Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context().getPackageName());
        ResolveInfo info = context().getPackageManager().resolveActivity(main, 0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** Lets the server answer and the main looper run the callbacks. */
    protected static void settle() {
        for (int i = 0; i < 40; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next activity the given one started, built and shown. */
    protected static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Logs in on the app's login screen with the code the server sent; the screen has then started MainActivity. */
    protected RegisterLoginMainActivity logIn(String phone) {
        RegisterLoginMainActivity login = start(RegisterLoginMainActivity.class, null);
        ((EditText) login.findViewById(R.id.et_registerLoginMain_PleaseEnterYourMobilePhoneNumber)).setText(phone);
        login.findViewById(R.id.tv_registerLoginMain_getVerificationCode).performClick();
        settle();
        ((EditText) login.findViewById(R.id.et_registerLoginMain_PleaseInputPassword)).setText(server.lastCode(phone));
        login.findViewById(R.id.iv_registerLoginMain_agreest).performClick();
        settle();
        login.findViewById(R.id.tv_registerLoginMain_Login).performClick();
        settle();
        return login;
    }

    /** A POST to the server stand-in as another client (the mini-program, a second phone) makes it; token may be null. */
    /** A token of another user, logged in through the server's own paths. */
    protected String tokenOf(String phone) throws Exception {
        postAs("/v1/user/send-code", null, "phone", phone);
        JsonObject answer = postAs("/v1/user/verification-code", null, "phone", phone, "code", server.lastCode(phone));
        return answer.getAsJsonObject("data").getAsJsonObject("list").get("access_token").getAsString();
    }

    protected JsonObject postAs(String path, String token, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(kv[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
             Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.hasNext() ? s.next() : "{}").getAsJsonObject();
        }
    }

    /** The app's own settings file, where login keeps the token. */
    protected static SharedPreferences prefs() {
        return context().getSharedPreferences("maigoo", Context.MODE_PRIVATE);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays a view out 1080 px wide, as tall as it needs, so that its rows exist as views. */
    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, Math.max(1, v.getMeasuredHeight()));
    }

    /**
     * Lays a list out tall, so that its last row is in view, and lets it come to rest there: an
     * XRecyclerView starts its load-more. Waits out the 2 s the screens' load-more handlers wait
     * before they ask, and lays the list out again with the rows it got.
     */
    protected static void scrollToEnd(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 8000);
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        settle();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 8000);
    }

    /** Every visible text on screen, one line a view. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
