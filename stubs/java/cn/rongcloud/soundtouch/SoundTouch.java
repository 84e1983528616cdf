/* Stand-in for the RongCloud RTC SoundTouch binding cn.rongcloud.soundtouch.SoundTouch (not in the tree, not served; the real one is native): only the members the vendor files call, written in Java. */
package cn.rongcloud.soundtouch;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Changes the pitch, tempo and rate of little-endian PCM held in an attached buffer.
 *
 * Pitch (semitones, and the rate) is changed by resampling, which also changes the length; the
 * length is then set to the wanted tempo by overlap-adding Hann-windowed 40 ms grains taken from
 * the resampled sound at the matching pace. So pitch p semitones, tempo t and rate r give a
 * frequency factor 2^(p/12)*r and a duration factor 1/(t*r). The output is queued; each
 * processData(size) reads size bytes from the start of the buffer, writes as much queued output as
 * fits in size bytes back to the start of the same buffer, and tells the callback how many bytes
 * that was (0 while the first grains fill).
 */
public class SoundTouch {
    public interface JchSoundTouchCallback {
        void onProcessed(int readByteSize);
    }

    public enum AudioFormat {
        PCM_8BIT(1),
        PCM_16BIT(2);

        final int bytes;

        AudioFormat(int bytes) {
            this.bytes = bytes;
        }

        /** By bytes per sample: 1 or 2. */
        public static AudioFormat valueOf(int bytesPerSample) {
            for (AudioFormat f : values()) {
                if (f.bytes == bytesPerSample) {
                    return f;
                }
            }
            throw new IllegalArgumentException("unsupported bytes per sample: " + bytesPerSample);
        }
    }

    private final JchSoundTouchCallback callback;
    private int sampleRate = 44100;
    private int channels = 1;
    private AudioFormat format = AudioFormat.PCM_16BIT;
    private ByteBuffer buffer;
    private float semitones;
    private float tempo = 1f;
    private float rate = 1f;

    private final Fifo resampleIn = new Fifo();
    private double resamplePos;
    private final Fifo stretchIn = new Fifo();
    private double grainPos;
    /** Where the last grain would have gone on (-1 before the first grain). */
    private int natural = -1;
    private float[] overlap;
    private final Fifo out = new Fifo();

    public SoundTouch(JchSoundTouchCallback callback) {
        this.callback = callback;
    }

    public void setSampleRte(int sampleRate) {
        this.sampleRate = sampleRate;
        clear();
    }

    public void setChannels(int channels) {
        this.channels = Math.max(1, channels);
        clear();
    }

    public void setAudioFormat(AudioFormat format) {
        this.format = format;
    }

    public void attachDataBuffer(ByteBuffer buffer) {
        this.buffer = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Semitones, as setPitchSemiTones. */
    public void setPitch(float semitones) {
        this.semitones = semitones;
    }

    public void setPitchSemiTones(int semitones) {
        this.semitones = semitones;
    }

    public void setPitchOctaves(int octaves) {
        this.semitones = 12f * octaves;
    }

    public void setTempo(float tempo) {
        if (tempo > 0) {
            this.tempo = tempo;
        }
    }

    public void setRate(float rate) {
        if (rate > 0) {
            this.rate = rate;
        }
    }

    /** In percent: -10 makes the rate 0.9. */
    public void setRateChange(float percent) {
        setRate(1f + percent / 100f);
    }

    public void processData(int size) {
        ByteBuffer buf = buffer;
        if (buf == null || size <= 0) {
            return;
        }
        int bytes = format.bytes;
        int samples = Math.min(size, buf.capacity()) / bytes;
        float[] pcm = new float[samples - samples % channels];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = bytes == 2 ? buf.getShort(i * 2) / 32768f : ((buf.get(i) & 0xff) - 128) / 128f;
        }
        resampleIn.add(pcm, pcm.length);
        resample();
        stretch();
        callback.onProcessed(emit(buf, Math.min(size, buf.capacity())));
    }

    /** Hands out the queued output that fits in the buffer. */
    public void flush() {
        ByteBuffer buf = buffer;
        if (buf != null && out.size() > 0) {
            callback.onProcessed(emit(buf, buf.capacity()));
        }
        clear();
    }

    public void release() {
        buffer = null;
        clear();
    }

    private void clear() {
        resampleIn.clear();
        stretchIn.clear();
        out.clear();
        resamplePos = 0;
        grainPos = 0;
        natural = -1;
        overlap = null;
    }

    private double pitchFactor() {
        return Math.pow(2, semitones / 12.0) * rate;
    }

    /** Reads the input faster (higher) or slower (lower) by the pitch factor, by linear interpolation. */
    private void resample() {
        double step = pitchFactor();
        int ch = channels;
        int frames = resampleIn.size() / ch;
        float[] frame = new float[ch];
        while ((int) resamplePos + 1 < frames) {
            int i = (int) resamplePos;
            float frac = (float) (resamplePos - i);
            for (int c = 0; c < ch; c++) {
                frame[c] = resampleIn.get(i * ch + c) * (1 - frac) + resampleIn.get((i + 1) * ch + c) * frac;
            }
            stretchIn.add(frame, ch);
            resamplePos += step;
        }
        int used = Math.min((int) resamplePos, frames);
        resampleIn.drop(used * ch);
        resamplePos -= used;
    }

    /**
     * Overlap-adds grains so the resampled sound lasts 1/tempo-rate of the input again. Each grain
     * starts within 5 ms of its nominal place, where it best matches the natural continuation of
     * the grain before (waveform-similarity overlap-add), so the waves join in phase.
     */
    private void stretch() {
        int ch = channels;
        int hop = Math.max(16, sampleRate / 50);
        int window = 2 * hop;
        int seek = hop / 4;
        if (overlap == null) {
            overlap = new float[hop * ch];
        }
        double advance = hop * (tempo * rate) / pitchFactor();
        int frames = stretchIn.size() / ch;
        float[] done = new float[hop * ch];
        while ((int) grainPos + seek + window <= frames) {
            int g = (int) grainPos;
            int start = g;
            if (natural >= 0) {
                double best = -Double.MAX_VALUE;
                for (int c = Math.max(0, g - seek); c <= g + seek; c++) {
                    double score = 0;
                    for (int i = 0; i < hop * ch; i++) {
                        score += stretchIn.get(c * ch + i) * stretchIn.get(natural * ch + i);
                    }
                    if (score > best) {
                        best = score;
                        start = c;
                    }
                }
            }
            for (int i = 0; i < window; i++) {
                float w = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * i / window));
                for (int c = 0; c < ch; c++) {
                    float v = stretchIn.get((start + i) * ch + c) * w;
                    if (i < hop) {
                        done[i * ch + c] = overlap[i * ch + c] + v;
                    } else {
                        overlap[(i - hop) * ch + c] = v;
                    }
                }
            }
            out.add(done, done.length);
            natural = start + hop;
            grainPos += advance;
        }
        int keep = (int) grainPos - seek;
        if (natural >= 0) {
            keep = Math.min(keep, natural);
        }
        int used = Math.max(0, Math.min(keep, frames));
        stretchIn.drop(used * ch);
        grainPos -= used;
        if (natural >= 0) {
            natural -= used;
        }
    }

    private int emit(ByteBuffer buf, int maxBytes) {
        int bytes = format.bytes;
        int frameBytes = bytes * channels;
        int frames = Math.min(out.size() / channels, maxBytes / frameBytes);
        int n = frames * channels;
        for (int i = 0; i < n; i++) {
            float v = Math.max(-1f, Math.min(1f, out.get(i)));
            if (bytes == 2) {
                buf.putShort(i * 2, (short) Math.round(v * 32767f));
            } else {
                buf.put(i, (byte) (Math.round(v * 127f) + 128));
            }
        }
        out.drop(n);
        return n * bytes;
    }

    /** A growable queue of samples. */
    private static final class Fifo {
        private float[] data = new float[4096];
        private int start;
        private int end;

        int size() {
            return end - start;
        }

        float get(int i) {
            return data[start + i];
        }

        void add(float[] src, int n) {
            if (end + n > data.length) {
                int size = size();
                float[] grown = size + n > data.length / 2 ? new float[(size + n) * 2] : data;
                System.arraycopy(data, start, grown, 0, size);
                data = grown;
                start = 0;
                end = size;
            }
            System.arraycopy(src, 0, data, end, n);
            end += n;
        }

        void drop(int n) {
            start += Math.min(n, size());
        }

        void clear() {
            start = 0;
            end = 0;
        }
    }
}
