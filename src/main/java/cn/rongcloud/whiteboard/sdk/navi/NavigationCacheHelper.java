/*
 * Keeps navigation results, and the request that produced them, in a private SharedPreferences
 * file named "navigation", using static methods only. decodeNaviData parses a server reply, maps
 * failures to SDK error codes, and on success stores the lease and conference URIs. cacheRequest
 * then records the app key, token and time of that request. isCachedNaviDataValid tells whether
 * those stored values still match a given app key and token within two hours, and the getters read
 * the stored entries back.
 */
package cn.rongcloud.whiteboard.sdk.navi;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.rongcloud.whiteboard.sdk.model.IRCWBEnum;
import cn.rongcloud.whiteboard.sdk.utils.WbLog;

import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationCacheHelper {
    private static final String TAG = NavigationCacheHelper.class.getCanonicalName();

    private static final String NAVIGATION_PREFERENCE = "navigation";
    private final static String NAVIGATION_JSON_FIELD_CONFERENCE_URL = "iwbConferenceUri";
    public final static String NAVIGATION_JSON_FIELD_LEASE_URL = "iwbLeaseUri";
    private static final String CODE = "code";

    //  sp包含字段
    private static final String CACHED_TIME = "cached_time"; // 缓存的最后时间
    private static final String APP_KEY = "appKey";// app key
    private static final String TOKEN = "token";// token
    /**
     * Two hours in milliseconds: 2 * 60 * 60 * 1000 = 7,200,000.
     */
    private static final long TIME_OUT = 2 *  60 * 60 * 1000;// 缓存有效时间为2小时

    /**
     * 解析返回的navi Json格式数据
     *
     * @param context context
     * @param data json数据
     * @param httpCode http响应码
     * @return 错误码
     */
    static int decodeNaviData(Context context, String data, int httpCode) {
        // A null or empty body is treated like an unparseable one: nothing is cached and the
        // node-not-found code is returned.
        if(TextUtils.isEmpty(data)){
            WbLog.e(TAG, "[NavigationCacheHelper] decodeNaviData: navi data is empty.");
            return IRCWBEnum.ErrorCode.RC_WB_NODE_NOT_FOUND.getValue();
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            // A reply without a "code" field counts as unreadable, the same as malformed JSON
            // caught below.
            if (!jsonObject.has(CODE)) {
                return IRCWBEnum.ErrorCode.RC_WB_NODE_NOT_FOUND.getValue();
            }

            int code = jsonObject.optInt(CODE);
            if(code != 200){
                WbLog.e(TAG, "[NavigationCacheHelper] decodeNaviData: code & httpCode " + code + "-" + httpCode);
                // Only the crossed pairs mean an illegal app key or token: body code 401 with HTTP
                // 403, or body 403 with HTTP 401. For example, body 401 with HTTP 401 falls
                // through to the generic navigation HTTP error.
                if((code == 401 && httpCode == 403)
                        || (code == 403 && httpCode == 401)){
                    return IRCWBEnum.ErrorCode.RC_WB_APP_TOKEN_ILLEGAL.getValue();
                }
                return IRCWBEnum.ErrorCode.RC_WB_NAVI_HTTP_ERROR.getValue();
            }

            // 成功，缓存数据到sharedPreferences
            SharedPreferences naviCache = context.getSharedPreferences(NAVIGATION_PREFERENCE, Context.MODE_PRIVATE);

            SharedPreferences.Editor re = naviCache.edit();
            // optString yields an empty string, not null, when a field is missing, so a success
            // reply without URIs still overwrites earlier entries with empty strings.
            String leaseUri = jsonObject.optString(NAVIGATION_JSON_FIELD_LEASE_URL);
            String conferenceUri = jsonObject.optString(NAVIGATION_JSON_FIELD_CONFERENCE_URL);
            re.putString(NAVIGATION_JSON_FIELD_LEASE_URL, leaseUri);
            re.putString(NAVIGATION_JSON_FIELD_CONFERENCE_URL, conferenceUri);
            // commit writes synchronously, so the getters see the new URIs as soon as this returns
            // 0, the success value that NavigationClient checks.
            re.commit();
            return 0;
        } catch (JSONException e) {
            return IRCWBEnum.ErrorCode.RC_WB_NODE_NOT_FOUND.getValue();
        }
    }

    /**
     * Records which app key and token produced the current cached URIs, and when; NavigationClient
     * calls it after a successful decode. apply updates the in-memory values at once and writes to
     * disk in the background.
     */
    public static void cacheRequest(Context context, String appKey, String token) {
        SharedPreferences naviCache = context.getSharedPreferences(NAVIGATION_PREFERENCE, Context.MODE_PRIVATE);

        SharedPreferences.Editor re = naviCache.edit();
        // isCachedNaviDataValid applies the same raw-offset shift, so it cancels out in the
        // difference; the stored value is not plain epoch time.
        re.putLong(CACHED_TIME, System.currentTimeMillis() - TimeZone.getDefault().getRawOffset());
        re.putString(APP_KEY, appKey);
        re.putString(TOKEN, token);
        re.apply();
    }
    /**
     * True only when both app key and token equal the cached ones and at most 7,200,000 ms have
     * passed. For example, cached at T and checked at T + 7,200,001 gives false. When nothing is
     * cached, or an argument is null, the equality checks fail and the result is false.
     */
    public static boolean isCachedNaviDataValid(Context context, String appKey, String token) {
        SharedPreferences naviCache = context.getSharedPreferences(NAVIGATION_PREFERENCE, Context.MODE_PRIVATE);
        long cachedTime = naviCache.getLong(CACHED_TIME, 0);
        String cachedAppKey = naviCache.getString(APP_KEY, null);
        String cachedToken = naviCache.getString(TOKEN, null);
        long currentTime = System.currentTimeMillis() - TimeZone.getDefault().getRawOffset();
        return (cachedAppKey != null) && cachedAppKey.equals(appKey) && cachedToken != null && cachedToken.equals(token) && currentTime - cachedTime <= TIME_OUT;
    }
    /**
     * Returns null before any successful decode, and an empty string if the last successful reply
     * lacked the field.
     */
    public static String getConferenceUri(Context context) {
        SharedPreferences naviCache = context.getSharedPreferences(NAVIGATION_PREFERENCE, Context.MODE_PRIVATE);
        return naviCache.getString(NAVIGATION_JSON_FIELD_CONFERENCE_URL, null);
    }

    public static String getLeaseUri(Context context) {
        SharedPreferences naviCache = context.getSharedPreferences(NAVIGATION_PREFERENCE, Context.MODE_PRIVATE);
        return naviCache.getString(NAVIGATION_JSON_FIELD_LEASE_URL, null);
    }
    /**
     * Returns what cacheRequest stored, or null when nothing has been cached yet.
     */
    public static String getCachedAppKey(Context context) {
        SharedPreferences naviCache = context.getSharedPreferences(NAVIGATION_PREFERENCE, Context.MODE_PRIVATE);
        return naviCache.getString(APP_KEY, null);
    }
    public static String getCachedToken(Context context) {
        SharedPreferences naviCache = context.getSharedPreferences(NAVIGATION_PREFERENCE, Context.MODE_PRIVATE);
        return naviCache.getString(TOKEN, null);
    }
}
