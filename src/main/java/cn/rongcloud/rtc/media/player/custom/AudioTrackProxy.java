/*
 * Wraps AudioTrack so that PCM passed to write_with_pcm first goes out to registered listeners,
 * along with the track's sample rate, channel count and format, and is then optionally played. The
 * listener map and the playback switch are static, so every proxy instance shares them.
 * Registering or removing a key, or calling setPlayerAble, therefore affects all tracks at once.
 * Plain write skips the listeners entirely.
 */
package cn.rongcloud.rtc.media.player.custom;

import android.media.AudioTrack;
import android.util.Log;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AudioTrackProxy extends AudioTrack {

    private static Map<String, IPcmListener> mPcmListeners = new ConcurrentHashMap<>();
    private static boolean playerAble = true;
    /**
     * Makes add and remove wait for each other; write_with_pcm reads the map without taking this
     * lock.
     */
    private static Object lockOb = new Object();

    public static void addListener(String key, IPcmListener listener) {
        synchronized (lockOb) {
            Log.d("AudioTrackProxy", "addListener lock");
            // Either branch ends with exactly this listener stored under key, replacing any
            // earlier one.
            if (mPcmListeners.get(key) == null) {
                mPcmListeners.put(key, listener);
            } else {
                mPcmListeners.remove(key);
                mPcmListeners.put(key, listener);
            }
            Log.d("AudioTrackProxy", "addListener unlock");
        }
    }

    public static void setPlayerAble(boolean able) {
        playerAble = able;
    }

    public static void removeListener(String key) {
        synchronized (lockOb) {
            Log.d("AudioTrackProxy", "removeListener lock");
            if (mPcmListeners.get(key) != null) {
                mPcmListeners.remove(key);
            }
            Log.d("AudioTrackProxy", "removeListener unlock");
        }
    }

    public AudioTrackProxy(int streamType, int sampleRateInHz, int channelConfig, int audioFormat, int bufferSizeInBytes, int mode) throws IllegalArgumentException {
        super(streamType, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes, mode);
    }

    @Override
    public int write(byte[] audioData, int offsetInBytes, int sizeInBytes) {
        return super.write(audioData, offsetInBytes, sizeInBytes);
    }

    // Hands the PCM data to every listener, then plays it only while playback is enabled.
    public int write_with_pcm(byte[] audioData, int offsetInBytes, int sizeInBytes) {
        // The concurrent map's iterator tolerates adds and removes made meanwhile, so a key can
        // vanish between next and get; that is why the null check follows.
        Iterator<String> iterator = mPcmListeners.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            IPcmListener iPcmListener = mPcmListeners.get(key);

            if (iPcmListener != null) {
                iPcmListener.onWrite(audioData, offsetInBytes, sizeInBytes, getSampleRate(), getChannelCount(), getAudioFormat());
            }
        }
        // When disabled, listeners still receive the data, but nothing is played and 0 bytes are
        // reported written.
        if (playerAble) {
            return super.write(audioData, offsetInBytes, sizeInBytes);
        }
        return 0;
    }

    public interface IPcmListener {
        void onWrite(byte[] data, int offsetInBytes, int sizeInBytes, int sampleRate, int channelCount, int audioFormat);
    }
}
