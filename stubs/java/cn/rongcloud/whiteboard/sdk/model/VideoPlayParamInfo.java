/* Stand-in for the RongCloud whiteboard SDK class cn.rongcloud.whiteboard.sdk.model.VideoPlayParamInfo (not in the tree, not served): only the members the vendor files use. */
package cn.rongcloud.whiteboard.sdk.model;

import java.io.Serializable;

/** The JSON body of a playback request (outTradeNo, url, playHubId, user). */
public class VideoPlayParamInfo implements Serializable {
    private String outTradeNo;
    private String url;
    private String playHubId;
    private User user;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final VideoPlayParamInfo info = new VideoPlayParamInfo();

        public Builder outTradeNo(String outTradeNo) {
            info.outTradeNo = outTradeNo;
            return this;
        }

        public Builder url(String url) {
            info.url = url;
            return this;
        }

        public Builder playHubId(String playHubId) {
            info.playHubId = playHubId;
            return this;
        }

        public Builder user(User user) {
            info.user = user;
            return this;
        }

        public VideoPlayParamInfo build() {
            return info;
        }
    }
}
