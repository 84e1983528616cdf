/* Stand-in for RongCloud RTCLib 5.x (ijkplayer-based) cn.rongcloud.rtc.media.player.RCMediaPlayer (not served by any registry; the real one is native): only the members the vendor files call. */
package cn.rongcloud.rtc.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * A player without a decoder: prepareAsync reads the data source (a URL, or a file path) on a
 * thread of its own and measures the transfer speed; when the source was read, onPrepared is told,
 * and playback starts at once if the option "start-on-prepared" is 1, else on start(). A source
 * that cannot be read gives onError(MEDIA_ERROR_IO). Listeners are called on the looper of the
 * thread that made the player.
 */
public class RCMediaPlayer implements IMediaPlayer {
    private final Handler events;
    private final Map<String, Long> options = new HashMap<>();
    private String dataSource;
    private Surface surface;
    private boolean looping;
    private volatile boolean prepared;
    private volatile boolean playing;
    private volatile boolean released;
    private volatile long tcpSpeed = -1;
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    public RCMediaPlayer() {
        Looper looper = Looper.myLooper();
        events = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public static void loadLibrariesOnce(Object libLoader) {
        // Nothing native to load.
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    public static void native_setLogLevel(int level) {
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setDataSource(String path) {
        this.dataSource = path;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        onVideoSizeChangedListener = l;
    }

    public void prepareAsync() {
        final String source = dataSource;
        final boolean startOnPrepared = Long.valueOf(1).equals(options.get("4:start-on-prepared"));
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                long begin = System.nanoTime();
                long total = 0;
                try (InputStream in = open(source)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while (!released && (n = in.read(buf)) > 0) {
                        total += n;
                    }
                } catch (Exception e) {
                    events.post(new Runnable() {
                        @Override
                        public void run() {
                            OnErrorListener l = onErrorListener;
                            if (!released && l != null) {
                                l.onError(RCMediaPlayer.this, MEDIA_ERROR_IO, 0);
                            }
                        }
                    });
                    return;
                }
                long nanos = Math.max(1, System.nanoTime() - begin);
                tcpSpeed = total * 1000000000L / nanos;
                events.post(new Runnable() {
                    @Override
                    public void run() {
                        if (released) {
                            return;
                        }
                        prepared = true;
                        OnPreparedListener l = onPreparedListener;
                        if (l != null) {
                            l.onPrepared(RCMediaPlayer.this);
                        }
                        if (startOnPrepared || playing) {
                            playing = false;
                            start();
                        }
                    }
                });
            }
        }, "RCMediaPlayer-read");
        reader.setDaemon(true);
        reader.start();
    }

    private static InputStream open(String source) throws Exception {
        if (source == null || source.isEmpty()) {
            throw new IllegalArgumentException("no data source");
        }
        if (source.contains("://")) {
            return new URL(source).openStream();
        }
        return new java.io.FileInputStream(source);
    }

    /** Before prepared, playback begins once the source is prepared. */
    public void start() {
        if (released || playing) {
            return;
        }
        playing = true;
        if (prepared) {
            OnInfoListener l = onInfoListener;
            if (l != null) {
                l.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
    }

    public void stop() {
        playing = false;
    }

    public void reset() {
        playing = false;
        prepared = false;
        dataSource = null;
        options.clear();
    }

    public void release() {
        released = true;
        playing = false;
        surface = null;
    }

    /** Bytes per second of the last read of the source; -1 before that. */
    public long getTcpSpeed() {
        return tcpSpeed;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }
}
