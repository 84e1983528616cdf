/*
 * Finds a working navigation endpoint and fetches its configuration over HTTP, through one shared
 * instance. init must run first: it stores the Context used for caching and fixes the default
 * scheme, and from that builds the built-in endpoint list. requestNavi builds the candidate list,
 * placing any hosts embedded in the token after '@' ahead of the built-in ones. It then POSTs to
 * each candidate in order until one reply decodes successfully through NavigationCacheHelper,
 * which also caches the result.
 */
package cn.rongcloud.whiteboard.sdk.navi;

import android.content.Context;
import android.text.TextUtils;

import cn.rongcloud.whiteboard.sdk.NavigationObserver;
import cn.rongcloud.whiteboard.sdk.model.IRCWBEnum;
import cn.rongcloud.whiteboard.sdk.net.NetUtils;
import cn.rongcloud.whiteboard.sdk.utils.WbLog;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class NavigationClient {
    private static final String TAG = NavigationClient.class.getCanonicalName();
    /**
     * Path appended to every navigation host, whether built-in or taken from the token.
     */
    private final String NAVI_SUFFIX = "whiteboard/config.json";
    private final static String NAVI_SPLIT_SYMBOL = ";";// navi分割符
    private final static String NAVI_IN_TOKEN_SPLIT_SYMBOL = "@";// token中navi前的符号
    /**
     * Chooses the scheme for hosts given without one; init sets it and formatServerAddress reads
     * it.
     */
    private volatile boolean enableHttps = true;// 是否开启Https
    private List<String> naviUrlList = new ArrayList<>();// 固定的导航地址列表
    private static final String NAVI_URL = "nav.cn.ronghub.com,nav2-cn.ronghub.com";
    private Context context;
    // 一般情况下，token新设置的导航地址一样时，就不重新创建集合了，防止频繁创建对象
    private List<String> latestTokenNaviList = new ArrayList<>();// 上一次Token中的navi列表
    private String latestTokenNaviEncodeStr;// 上一次Token中的navi字符串

    private NavigationClient(){}
    public static NavigationClient getInstance(){
        return SingletonHolder.sIns;
    }
    /**
     * Holder class: the instance is created on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final NavigationClient sIns = new NavigationClient();
    }

    /**
     * Must run before requestNavi. Calling it again rebuilds the built-in list with the current
     * HTTPS setting.
     */
    public void init(Context context) {
        this.context = context;
        this.enableHttps = NetUtils.isHttpsEnable(context);
        this.naviUrlList.clear();
        this.naviUrlList.addAll(getNaviListByEnableHttps(enableHttps));
    }

    /**
     * 根据是否开启Https获取对应的导航列表
     * @param enableHttps 是否开启Https
     */
    private List<String> getNaviListByEnableHttps(boolean enableHttps) {
        List<String> list = new ArrayList<>();
        if(TextUtils.isEmpty(NAVI_URL)){
            return list;
        }

        String[] urlArray = NAVI_URL.split(",");
        for(String url : urlArray){
            list.add((enableHttps ? "https://" : "http://")
                    + url + "/" + NAVI_SUFFIX);
        }
        return list;
    }


    /**
     * Token hosts come first, so they are tried first. Built-in URLs are appended only if not
     * already present, so the result holds no duplicates.
     */
    public List<String> getAllNaviUrls(String token){
        List<String> naviUrls = new ArrayList<>();

        // 获取Token中配置的导航地址列表
        List<String> naviTokenList = getNaviFromToken(token);
        if(naviTokenList.size() > 0){
            naviUrls.addAll(naviTokenList);
        }

        for(String url: naviUrlList){
            if(!naviUrls.contains(url)) {
                naviUrls.add(url);
            }
        }
        return naviUrls;
    }

    /**
     * 解析token中的navi
     */
    private List<String> getNaviFromToken(String token){
        List<String> naviTokenList = new ArrayList<>();// 返回的列表集合

        // array[1] is the text between the first and second '@', so "abc@h1;h2" gives "h1;h2". A
        // token without '@' yields no hosts.
        String[] array = token.split(NAVI_IN_TOKEN_SPLIT_SYMBOL);
        if(array.length > 1){
            String naviString = array[1];// 根据分割符解析navi字符串
            if(!TextUtils.isEmpty(naviString)){
                // 一般情况下，token新设置的导航地址一样的时，就不重新创建集合了，防止频繁创建对象
                if(!naviString.equals(latestTokenNaviEncodeStr)){// 与上一次token中的navi字符串不相等
                    naviTokenList.addAll(naviStrToList(naviString, NAVI_SPLIT_SYMBOL));
                    // 缓存数据
                    latestTokenNaviList.clear();
                    latestTokenNaviList.addAll(naviTokenList);
                    latestTokenNaviEncodeStr = naviString;
                }else{
                    naviTokenList.addAll(latestTokenNaviList);
                }
            }
        }
        return naviTokenList;
    }

    /**
     * 将navi格式数据转化为List格式导航列表
     * @param navi navi字符串
     * @param splitSymbol 分割符
     * @return navi 列表
     */
    private List<String> naviStrToList(String navi, String splitSymbol) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(navi)) {
            return list;
        }

        String[] array = navi.split(splitSymbol);
        for (String url : array) {
            if (!TextUtils.isEmpty(url)) {
                String finalUrl = formatServerAddress(url.trim(), NAVI_SUFFIX);
                if(!list.contains(finalUrl)){
                    list.add(finalUrl);
                }
            }
        }
        return list;
    }

    /**
     * 整合导航路径
     * @param input 输入地址
     * @param suffix 对应服务的路径后缀
     * @return 完整地址
     */
    public String formatServerAddress(String input, String suffix) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }

        String format;
        // An input already starting with "http", in any case, keeps its own scheme, so a token
        // host can use http or https regardless of enableHttps.
        if (input.toLowerCase().startsWith("http")) {
            format = TextUtils.isEmpty(suffix) ? "%s" : "%s/%s";
        } else {
            if(TextUtils.isEmpty(suffix)){
                format = enableHttps ? "https://%s" : "http://%s";
            }else{
                format = enableHttps ? "https://%s/%s" : "http://%s/%s";
            }
        }
        // With an empty suffix the format has a single %s, and String.format ignores the extra
        // argument.
        return String.format(format, input, suffix);
    }

    public void requestNavi(String appKey, String token, NavigationObserver observer){
        try {
            List<String> naviUrls = getAllNaviUrls(token);
            if(naviUrls.size() > 0){
                for (String url : naviUrls){
                    // The list holds no duplicates, so indexOf equals size - 1 only for the final
                    // URL, and only that attempt may report an error to the observer. The loop
                    // stops at the first success.
                    boolean result = request(url, appKey, token, observer, naviUrls.indexOf(url) == naviUrls.size() - 1);
                    if(result){
                        break;
                    }
                }
            }
        }catch (Exception e){
            observer.onError(IRCWBEnum.ErrorCode.RC_WB_NAVI_HTTP_ERROR.code);
        }
    }


    private boolean request(String request, String appKey, String token, NavigationObserver observer, boolean last) {
        boolean httpSuccess = false;
        WbLog.d(TAG, "[joinRoom] request " + request + ", appKey:" + appKey);
        int responseCode = -1;
        BufferedInputStream is = null;
        HttpURLConnection connection = null;
        try {

            // The navi part after '@' is stripped before sending, while cacheRequest below stores
            // the full token, so validity checks must be given the full token.
            connection = createConnection(request, appKey, getTokenExceptNavi(token));
            connection.connect();
            responseCode = connection.getResponseCode();
            InputStream inputStream = null;
            // Non-200 replies still carry a body; reading it lets decodeNaviData compare the
            // server's own code with the HTTP code.
            if(responseCode == HttpURLConnection.HTTP_OK){
                inputStream = connection.getInputStream();
            }else{
                inputStream = connection.getErrorStream();
            }

            is = new BufferedInputStream(inputStream);
            ByteArrayOutputStream imgBytes = new ByteArrayOutputStream(512);
            while (true) {
                int b = is.read();
                if (b == -1) {
                    break;
                } else {
                    imgBytes.write(b);
                }
            }
            // The body is decoded as UTF-8 only after every byte has arrived, so multi-byte
            // characters are never split.
            String data = new String(imgBytes.toByteArray(),"utf-8").trim();
            int errorCode = NavigationCacheHelper.decodeNaviData(context, data, responseCode);
            // 0 means success from decodeNaviData, which has already stored the URIs; only then
            // are the request's app key, token and time cached.
            if(errorCode == 0){
                if(observer != null){
                    observer.onSuccess();
                }
                httpSuccess = true;

                NavigationCacheHelper.cacheRequest(context, appKey, token);
            }else{
                if(observer != null && last){
                    observer.onError(errorCode);
                }
                WbLog.e(TAG, "request failure : " + errorCode + ", data = " +data);
            }

        } catch (Exception e) {
            if(observer != null && last){
                observer.onError(IRCWBEnum.ErrorCode.RC_WB_NAVI_HTTP_ERROR.code);
            }
            WbLog.e(TAG, "request exception.");
        }finally {
            WbLog.i(TAG, "request end: " + responseCode);
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    WbLog.e(TAG, "IOException ", e);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return httpSuccess;
    }


    /**
     * 创建链接
     *
     * @param url          url
     * @param appKey appKey
     * @param token        token
     * @return HttpURLConnection
     * @throws IOException IOException
     */
    private HttpURLConnection createConnection(String url, String appKey, String token) throws IOException {
        HttpURLConnection connection = NetUtils.createURLConnection(url);
        // Timeouts are in milliseconds: 5 s to connect and 10 s per read.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setUseCaches(false);
        connection.setRequestMethod("POST");
        // For example, token "abc@" is sent as "token=abc%40&v=1.0.0&p=Android".
        String data = "token=" + URLEncoder.encode(token,"UTF-8");
        data += "&v=" + "1.0.0";
        data += "&p=" + "Android";
        connection.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
        // The app key travels in the appId header rather than in the body.
        connection.setRequestProperty("appId", appKey);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        OutputStream os = null;
        BufferedWriter writer = null;
        try {
            // Getting the output stream opens the connection, and the body is sent here; the later
            // connect call in request then has no further effect.
            os = connection.getOutputStream();
            writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(data);
            writer.flush();
            writer.close();
            os.close();
        } catch (IOException e) {
            closeQuietly(writer);
            closeQuietly(os);
            connection.disconnect();
            throw e;
        }
        return connection;
    }

    /**
     * Close errors are logged and swallowed so that cleanup never hides the original exception.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                WbLog.e(TAG, "IOException ", e);
            }
        }
    }

    /**
     * Keeps everything up to and including the first '@', so "abc@h1;h2" becomes "abc@". A null or
     * empty token, or one without '@', is returned unchanged.
     */
    public String getTokenExceptNavi(String token){
        if(!TextUtils.isEmpty(token) && token.contains("@")){
            return token.substring(0, token.indexOf("@") + 1);
        }
        return token;
    }
}
