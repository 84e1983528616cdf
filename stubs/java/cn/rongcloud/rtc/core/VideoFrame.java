/* Stand-in for RongCloud RTCLib 5.x (WebRTC) cn.rongcloud.rtc.core.VideoFrame (not served by any registry): only the members the vendor files use. */
package cn.rongcloud.rtc.core;

public class VideoFrame {
    public interface Buffer {
    }

    public interface TextureBuffer extends Buffer {
        enum Type {
            OES
        }
    }

    private final Buffer buffer;
    private final int rotation;
    private final long timestampNs;

    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }
}
