/*
 * Builds HTTP and HTTPS connections and checks server strings for the networking code.
 * createURLConnection opens a connection for a URL. For https addresses it also installs the SSL
 * socket factory and hostname verifier that SSLUtils supplies, when they are non-null.
 * isHttpsEnable reads the platform cleartext policy to tell whether only encrypted traffic is
 * allowed. getLegalServer turns a server string into a URL and accepts it only when the URL's
 * host, optional port and path rebuild the input; isLegalServer tries both forms.
 */
package cn.rongcloud.whiteboard.sdk.net;

import android.content.Context;
import android.os.Build;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;

import cn.rongcloud.whiteboard.sdk.utils.WbLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class NetUtils {
    private static final String TAG = NetUtils.class.getSimpleName();

    /**
     * 创建URLConnection
     */
    public static HttpURLConnection createURLConnection(String url)
            throws IOException {
        HttpURLConnection connection;
        // The check ignores case, so an "HTTPS" prefix also takes this branch; in either branch a
        // malformed string throws MalformedURLException, which is an IOException.
        if (url.toLowerCase().startsWith("https")) {
            connection = (HttpsURLConnection) new URL(url).openConnection();
            SSLContext sslContext = SSLUtils.getSSLContext();
            if (connection instanceof HttpsURLConnection && sslContext != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
            }
            HostnameVerifier sslHvnameVerifier = SSLUtils.getHostVerifier();
            if (connection instanceof HttpsURLConnection && sslHvnameVerifier != null) {
                ((HttpsURLConnection) connection).setHostnameVerifier(sslHvnameVerifier);
            }
        } else {
            connection = (HttpURLConnection) new URL(url).openConnection();
        }

        return connection;
    }

    public static boolean isHttpsEnable(Context context) {
        // A null context is logged and treated as HTTPS-only.
        if (context == null) {
            WbLog.e(TAG, "context is null");
            return true;
        }
        // Below API 23 NetworkSecurityPolicy is not used here, so cleartext is treated as allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        return !NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
    }

    public static URL getLegalServer(String server, boolean includePath) {
        if (TextUtils.isEmpty(server)) return null;
        String serverAddress = server;
        if (server.startsWith("http")) {
            serverAddress = server.replace("http://", "")
                    .replace("https://", "");
        } else {
            server = "http://" + server;
        }
        try {
            URL url = new URL(server);
            boolean isSuccess = false;
            if (includePath) {
                // getPort returns -1 when no port is written, so this form needs an explicit port,
                // while the other form compares only host plus path.
                if (url.getHost() != null && url.getPort() >= 0 && (url.getHost() + ":" + url.getPort() + url.getPath()).equals(serverAddress)) {
                    isSuccess = true;
                }
            } else {
                if (url.getHost() != null && (url.getHost() + url.getPath()).equals(serverAddress)) {
                    isSuccess = true;
                }
            }
            if (isSuccess) {
                return url;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isLegalServer(String server) {
        return getLegalServer(server, true) != null || getLegalServer(server, false) != null;
    }

    private static Boolean isLatestNetWorkAvailable = null;

}
