/* Stand-in for RongCloud RTCLib 5.x (WebRTC SurfaceTextureHelper) cn.rongcloud.rtc.api.stream.RCRTCSurfaceTextureHelper (not served by any registry): only the members the vendor files call. */
package cn.rongcloud.rtc.api.stream;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

import cn.rongcloud.rtc.core.EglBase;
import cn.rongcloud.rtc.core.YuvConverter;

/**
 * Owns a SurfaceTexture on its own thread; each frame that becomes available on it is passed to
 * the listening sink with the texture size set by setTextureSize.
 */
public class RCRTCSurfaceTextureHelper {
    public interface Sink {
        void onTexture(int width, int height, int textureId, float[] mtx, int rotation, long timestamp);
    }

    private static final int OES_TEXTURE_ID = 1;
    private final HandlerThread thread;
    private final Handler handler;
    private final SurfaceTexture surfaceTexture;
    private final YuvConverter yuvConverter = new YuvConverter();
    private volatile Sink sink;
    private volatile int width;
    private volatile int height;

    private RCRTCSurfaceTextureHelper(String threadName) {
        thread = new HandlerThread(threadName);
        thread.start();
        handler = new Handler(thread.getLooper());
        surfaceTexture = new SurfaceTexture(OES_TEXTURE_ID);
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture texture) {
                Sink s = sink;
                if (s != null) {
                    float[] mtx = new float[16];
                    texture.getTransformMatrix(mtx);
                    s.onTexture(width, height, OES_TEXTURE_ID, mtx, 0, texture.getTimestamp());
                }
            }
        }, handler);
    }

    /** Null when the thread or texture cannot be made. */
    public static RCRTCSurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        try {
            return new RCRTCSurfaceTextureHelper(threadName);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void startListening(Sink sink) {
        this.sink = sink;
    }

    public void stopListening() {
        this.sink = null;
    }

    public void dispose() {
        sink = null;
        surfaceTexture.release();
        thread.quitSafely();
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public Handler getHandler() {
        return handler;
    }

    public YuvConverter getYuvConverter() {
        return yuvConverter;
    }

    public void setTextureSize(int width, int height) {
        this.width = width;
        this.height = height;
        surfaceTexture.setDefaultBufferSize(width, height);
    }
}
