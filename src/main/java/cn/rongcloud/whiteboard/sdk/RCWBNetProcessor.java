/*
 * Sends the whiteboard server's HTTP requests for joining a room, leaving it and starting
 * playback, and reports each outcome through a caller-supplied callback. Each request method gets
 * a base address from NavigationCacheHelper and builds the URL with
 * NavigationClient.formatServerAddress. It then sets timeouts and the RC-Token and RC-AppKey
 * headers, writes a Gson-serialized JSON body where needed, and parses the JSON reply. Join and
 * playback share getWebUrl, which turns the key returned by the server into a page URL on the
 * conference address. Every call blocks the calling thread until the exchange ends, and no state
 * is kept between calls beyond the constant path templates.
 */
package cn.rongcloud.whiteboard.sdk;

import android.content.Context;
import android.net.Uri;

import cn.rongcloud.whiteboard.sdk.model.IRCWBEnum;
import cn.rongcloud.whiteboard.sdk.model.JoinRoomParamInfo;
import cn.rongcloud.whiteboard.sdk.model.PlayConfig;
import cn.rongcloud.whiteboard.sdk.model.Role;
import cn.rongcloud.whiteboard.sdk.model.RoomConfig;
import cn.rongcloud.whiteboard.sdk.model.User;
import cn.rongcloud.whiteboard.sdk.model.VideoPlayParamInfo;
import cn.rongcloud.whiteboard.sdk.navi.NavigationCacheHelper;
import cn.rongcloud.whiteboard.sdk.navi.NavigationClient;
import cn.rongcloud.whiteboard.sdk.net.NetUtils;
import cn.rongcloud.whiteboard.sdk.utils.RandomUtils;
import cn.rongcloud.whiteboard.sdk.utils.WbLog;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 网络请求处理类
 *
 */
public class RCWBNetProcessor {
    private static final String TAG = RCWBNetProcessor.class.getCanonicalName();
    /**
     * Path template filled with the room id by String.format; it is appended to the lease address.
     */
    private final String PATH_JOIN_ROOM = "api/v1/iwb/join/%s";
    private final String PATH_PLAYER = "/api/v1/iwb/player";
    /**
     * Takes two arguments in order, the room key and then the user id, so the format call must
     * pass them in that order.
     */
    private final String PATH_QUIT_ROOM = "iwb/hubs/%s/users/%s";

    /**
     * Protected, so instances come only from this package or from subclasses.
     */
    protected RCWBNetProcessor() {
    }

    /**
     * 加入房间
     *
     * @param context  android 上下文
     * @param roomConfig 房间配置信息
     * @param callback 结果回调
     */
    public void requestToJoinRoom(final Context context,
                                  RoomConfig roomConfig, JoinWhiteboardRoomObserver callback) {
        // The lease address is the base for the API call; getWebUrl later uses a separate
        // conference address for the page it returns.
        String conferenceUrl = NavigationCacheHelper.getLeaseUri(context);
        HttpURLConnection urlConnection = null;
        BufferedInputStream bis = null;
        try {
            String requestUrl = NavigationClient.getInstance().formatServerAddress(conferenceUrl, String.format(PATH_JOIN_ROOM, roomConfig.getRoomId()));
            urlConnection = NetUtils.createURLConnection(requestUrl);
            // Connect timeout is 5 * 1000 = 5000 ms and read timeout is 10 * 1000 = 10000 ms;
            // exceeding either throws and lands in the catch block as a join failure.
            urlConnection.setConnectTimeout(5 * 1000);
            urlConnection.setReadTimeout(10 * 1000);
            urlConnection.setUseCaches(false);
            // Method and headers must be set before getOutputStream is called, because
            // HttpURLConnection rejects these changes once connected.
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-type", "application/json;charset=utf-8");
            urlConnection.setRequestProperty("RC-Token", roomConfig.getToken());
            urlConnection.setRequestProperty("RC-AppKey", roomConfig.getAppKey());
            String userId = roomConfig.getUserId();
            // out_trade_no, name and fileName come from RandomUtils.nextStringAllocateChars, with
            // arguments 10, 6 and 6, so they differ on every call.
            String out_trade_no = RandomUtils.nextStringAllocateChars(10);
            // A minutes value of zero or less becomes "1440" (60 * 24); any positive value is sent
            // as its own string, so 30 becomes "30".
            JoinRoomParamInfo joinConfInfo = JoinRoomParamInfo.newBuilder().outTradeNo(out_trade_no).ownerId(userId)
                    .name(RandomUtils.nextStringAllocateChars(6)).fileName(RandomUtils.nextStringAllocateChars(6))
                    .minutes(roomConfig.getMinutes() <= 0 ? String.valueOf(60 * 24) : String.valueOf(roomConfig.getMinutes()))
                    .user(new User(roomConfig.getRole().value(), roomConfig.getUserName(), userId)).build();

            final String url_params = new Gson().toJson(joinConfInfo);

            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            // Opening the output stream connects implicitly, so the later connect() call has no
            // further effect; the body has to be written before getResponseCode sends the request
            // and reads the reply.
            OutputStream outStream = urlConnection.getOutputStream();
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(outStream, StandardCharsets.UTF_8));
            bw.write(url_params);
            bw.flush();
            bw.close();
            outStream.close();

            urlConnection.connect();
            // Any status other than 200 skips body parsing and reports the generic join failure
            // code.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                bis = new BufferedInputStream(urlConnection.getInputStream());
                ByteArrayOutputStream baos = new ByteArrayOutputStream(512);
                int res = 0;
                // Copies the reply one byte at a time into a buffer that starts at 512 bytes and
                // grows as needed, then decodes it as UTF-8.
                while ((res = bis.read()) != -1) {
                    baos.write(res);
                }
                String responseString = new String(baos.toByteArray(), StandardCharsets.UTF_8).trim();
                JSONObject jsonData = new JSONObject(responseString);
                // optInt yields 0 when the field is absent, so a reply with no "code" field is
                // treated as success and the method goes on to look for "key".
                int code = jsonData.optInt("code");
                if (code == 0) {
                    // Success needs both code 0 and a "key" field; code 0 without a key is
                    // reported as the generic join failure.
                    if (jsonData.has("key")) {
                        String key = jsonData.optString("key");
                        String url = getWebUrl(context, key);
                        WbLog.i(TAG, "web url=" + url);
                        if (callback != null) {
                            callback.onSuccess(url);
                        }
                    } else if (callback != null) {
                        callback.onError(IRCWBEnum.ErrorCode.RC_WB_JOIN_ROOM_HTTP_FAILED.code);
                    }
                } else {
                    if (callback != null) {
                        // A nonzero server code is passed through to the callback unchanged, so
                        // callers see server codes and the SDK's own failure code through the same
                        // onError.
                        callback.onError(code);
                    }
                }
            } else {
                if (callback != null) {
                    callback.onError(IRCWBEnum.ErrorCode.RC_WB_JOIN_ROOM_HTTP_FAILED.code);
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(IRCWBEnum.ErrorCode.RC_WB_JOIN_ROOM_HTTP_FAILED.code);
            }
            WbLog.e(TAG, "Exception ", e);
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    WbLog.e(TAG, "IOException ", e);
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * 离开房间
     *
     * @param context context
     * @param roomKey room key
     * @param userId user id
     * @param appKey app key
     * @param token token
     * @param callback callback
     */
    public void requestQuitRoom(final Context context, String roomKey, String userId, String appKey,
                                String token, IRCWBCallback.ResultCallback callback) {
        String conferenceUrl = NavigationCacheHelper.getLeaseUri(context);
        HttpURLConnection urlConnection = null;
        BufferedInputStream bis = null;
        try {
            String requestUrl = NavigationClient.getInstance().formatServerAddress(conferenceUrl, String.format(PATH_QUIT_ROOM, roomKey, userId));
            urlConnection = NetUtils.createURLConnection(requestUrl);
            urlConnection.setConnectTimeout(5 * 1000);
            urlConnection.setReadTimeout(10 * 1000);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod("DELETE");
            urlConnection.setRequestProperty("Content-type", "application/json;charset=utf-8");
            urlConnection.setRequestProperty("RC-Token", token);
            urlConnection.setRequestProperty("RC-AppKey", appKey);
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            // No body is written, so connect() here is what opens the connection before the status
            // is read.
            urlConnection.connect();

            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                bis = new BufferedInputStream(urlConnection.getInputStream());
                ByteArrayOutputStream baos = new ByteArrayOutputStream(512);
                int res = 0;
                while ((res = bis.read()) != -1) {
                    baos.write(res);
                }
                String responseString = new String(baos.toByteArray(), StandardCharsets.UTF_8).trim();
                JSONObject jsonData = new JSONObject(responseString);
                int code = jsonData.optInt("code");
                if (code != 0) {
                    if (callback != null) {
                        // Unlike the join and playback paths, a nonzero server code is first
                        // converted with IRCWBEnum.ErrorCode.valueOf before it reaches the
                        // callback.
                        callback.onError(IRCWBEnum.ErrorCode.valueOf(code));
                    }
                } else if (callback != null) {
                    callback.onSuccess();
                }
            } else {
                if (callback != null) {
                    callback.onError(IRCWBEnum.ErrorCode.RC_WB_QUIT_ROOM_HTTP_FAILED);
                }
            }
        } catch (Exception e) {
            WbLog.e(TAG, "Exception ", e);
            if (callback != null) {
                callback.onError(IRCWBEnum.ErrorCode.RC_WB_QUIT_ROOM_HTTP_FAILED);
            }
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    WbLog.e(TAG, "IOException ", e);
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * 生产url
     *
     * @param context context
     * @param key     房间key
     * @return web url
     */
    private String getWebUrl(final Context context, String key) {
        String conferenceUrl = NavigationCacheHelper.getConferenceUri(context);
        String conferenceName = "conference/index.html";
        Uri.Builder builder = Uri.parse(NavigationClient.getInstance().formatServerAddress(conferenceUrl, conferenceName)).buildUpon();
        builder.appendQueryParameter("key", key);
        builder.appendQueryParameter("iwbLeaseUri", NavigationCacheHelper.getLeaseUri(context));
        return builder.toString();
    }

    /**
     * 启动回放功能
     *
     * @param context      android 上下文
     * @param confPlayInfo confPlayInfo 回放配置信息
     * @param callback     结果回调
     */
    protected void requestWebUrlToPlayVideo(final Context context, PlayConfig confPlayInfo, IRCWBCallback.GetVideoPlayUrlWrapCallback callback) {
        String conferenceUrl = NavigationCacheHelper.getLeaseUri(context);
        HttpURLConnection urlConnection = null;
        BufferedInputStream bis = null;
        try {
            // PATH_PLAYER takes no format arguments, so the room id travels in the JSON body as
            // playHubId rather than in the URL.
            String requestUrl = NavigationClient.getInstance().formatServerAddress(conferenceUrl, PATH_PLAYER);
            urlConnection = NetUtils.createURLConnection(requestUrl);
            urlConnection.setConnectTimeout(5 * 1000);
            urlConnection.setReadTimeout(10 * 1000);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-type", "application/json;charset=utf-8");
            urlConnection.setRequestProperty("RC-Token", confPlayInfo.getToken());
            urlConnection.setRequestProperty("RC-AppKey", confPlayInfo.getAppKey());
            String out_trade_no = RandomUtils.nextStringAllocateChars(10);
            // The user is always sent with Role.RECORD, whatever role the caller has elsewhere,
            // together with the configured playback URL and room id.
            VideoPlayParamInfo videoPlayParamInfo = VideoPlayParamInfo.newBuilder().outTradeNo(out_trade_no).url(confPlayInfo.getUrl())
                    .playHubId(confPlayInfo.getRoomId())
                    .user(new User(Role.RECORD.value(), confPlayInfo.getUserName(), confPlayInfo.getUserId())).build();
            final String url_params = new Gson().toJson(videoPlayParamInfo);

            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            OutputStream outStream = urlConnection.getOutputStream();
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(outStream, StandardCharsets.UTF_8));
            bw.write(url_params);
            bw.flush();
            bw.close();
            outStream.close();
            // The body is already sent by the time this runs, because getOutputStream connected
            // the request.
            urlConnection.connect();
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                bis = new BufferedInputStream(urlConnection.getInputStream());
                ByteArrayOutputStream baos = new ByteArrayOutputStream(512);
                int res = 0;
                while ((res = bis.read()) != -1) {
                    baos.write(res);
                }
                String responseString = new String(baos.toByteArray(), StandardCharsets.UTF_8).trim();
                JSONObject jsonData = new JSONObject(responseString);
                int code = jsonData.optInt("code");
                // On code 0 with a "key" field, the success URL comes from getWebUrl, the same
                // page builder the join flow uses.
                if (code == 0) {
                    if (jsonData.has("key")) {
                        String key = jsonData.optString("key");
                        String url = getWebUrl(context, key);
                        WbLog.i(TAG, "web url=" + url);
                        if (callback != null) {
                            callback.onSuccess(url);
                        }
                    } else if (callback != null) {
                        callback.onError(IRCWBEnum.ErrorCode.RC_WB_PLAY_VIDEO_HTTP_FAILED.code);
                    }
                } else {
                    if (callback != null) {
                        // A nonzero server code is forwarded as a raw int, matching the join
                        // flow's callback contract.
                        callback.onError(code);
                    }
                }
            } else {
                if (callback != null) {
                    callback.onError(IRCWBEnum.ErrorCode.RC_WB_PLAY_VIDEO_HTTP_FAILED.code);
                }
            }
        } catch (Exception e) {
            WbLog.e(TAG, "Exception ", e);
            if (callback != null) {
                callback.onError(IRCWBEnum.ErrorCode.RC_WB_PLAY_VIDEO_HTTP_FAILED.code);
            }
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    WbLog.e(TAG, "IOException ", e);
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
