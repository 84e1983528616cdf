/* Stand-in for the RongCloud whiteboard SDK class cn.rongcloud.whiteboard.sdk.net.SSLUtils (not in the tree, not served): only the members the vendor files use. */
package cn.rongcloud.whiteboard.sdk.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

/** No custom TLS setup: both are null, so connections keep the platform's defaults. */
public class SSLUtils {
    public static SSLContext getSSLContext() {
        return null;
    }

    public static HostnameVerifier getHostVerifier() {
        return null;
    }
}
