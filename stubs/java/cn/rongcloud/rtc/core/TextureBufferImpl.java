/* Stand-in for RongCloud RTCLib 5.x (WebRTC) cn.rongcloud.rtc.core.TextureBufferImpl (not served by any registry): only the members the vendor files use. */
package cn.rongcloud.rtc.core;

import android.graphics.Matrix;
import android.os.Handler;

/** A texture frame as the view receives it: size, texture, transform, and where to convert it. */
public class TextureBufferImpl implements VideoFrame.TextureBuffer {
    private final int width;
    private final int height;
    private final Type type;
    private final int id;
    private final Matrix transformMatrix;
    private final Handler toI420Handler;
    private final YuvConverter yuvConverter;
    private final Runnable releaseCallback;

    public TextureBufferImpl(int width, int height, Type type, int id, Matrix transformMatrix, Handler toI420Handler,
                             YuvConverter yuvConverter, Runnable releaseCallback) {
        this.width = width;
        this.height = height;
        this.type = type;
        this.id = id;
        this.transformMatrix = transformMatrix;
        this.toI420Handler = toI420Handler;
        this.yuvConverter = yuvConverter;
        this.releaseCallback = releaseCallback;
    }
}
