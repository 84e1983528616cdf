/*
 * Applies voice-changing effects to PCM audio by feeding it to a SoundTouch processor and passing
 * the processed bytes onward through operated. initParams sets the processor's sample rate,
 * channels and sample format. Either operate overload then places data in a ByteBuffer shared with
 * the processor and calls processData. The processor reports back through onProcessed, which reads
 * the result out of that same buffer, so buf and bufferSize are the state linking both halves. The
 * started flag is set by operate and cleared by release, which stops late callbacks from emitting
 * data.
 */
package cn.rongcloud.soundtouch;

import android.util.Log;

import cn.rongcloud.rtc.plugin.soundEffect.IPreSoundEffectOperation;
import cn.rongcloud.rtc.plugin.soundEffect.SoundEffectOperation;
import cn.rongcloud.rtc.utils.ReportUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class RTCMagicOperation extends SoundEffectOperation implements SoundTouch.JchSoundTouchCallback {

    private final static String TAG_2 = "RongRTCMagicOperation";


    private boolean started;
    private int bufferSize;
    private SoundTouch soundTouch;
    private ByteBuffer buf;

    public enum MagicLevel {
        NORMAL(0), //原声
        MAN(1), //男
        WOMAN(2), //女
        CHILDREN(3), //儿童
        OLDER(4); //老人

        private int value;

        MagicLevel(int value) {
            this.value = value;
        }

        /**
         * Unrecognized values fall back to NORMAL; for example, 0 and 7 both give NORMAL.
         */
        public static MagicLevel parseValue(int value) {
            switch (value) {
                case 1:
                    return MAN;
                case 2:
                    return WOMAN;
                case 3:
                    return CHILDREN;
                case 4:
                    return OLDER;
                default:
                    return NORMAL;
            }

        }
    }


    public RTCMagicOperation() {
        this(null);
    }

    public RTCMagicOperation(IPreSoundEffectOperation operation) {
        super(operation);
        ReportUtil.libStatus(ReportUtil.TAG.SOUND_EFFECT_INIT, "SoundLib", "");
        started = false;
        bufferSize = 0;
        // Registers this object as the callback, so processed data comes back through onProcessed.
        soundTouch = new SoundTouch(this);
    }

    @Override
    public void initParams(int sampleRate, int channel, int byteSize) {
        super.initParams(sampleRate, channel, byteSize);
        soundTouch.setSampleRte(sampleRate);
        soundTouch.setChannels(channel);
        soundTouch.setAudioFormat(SoundTouch.AudioFormat.valueOf(byteSize));
    }


    @Override
    public void release() {
        ReportUtil.libStatus(ReportUtil.TAG.SOUND_EFFECT_RELEASE, "soundLib", "");
        started = false;
        soundTouch.flush();
        soundTouch.release();
    }

    @Override
    public int operate(ByteBuffer buffer, int size) {
        if (buffer == null || size == 0) {
            return 0;
        }
        // Reattaches only when the caller hands over a different buffer or a larger size than last
        // time; for example, the same buffer with size 1920 after 3840 is reused as is.
        if (this.buf != buffer || this.bufferSize < size) {
            soundTouch.attachDataBuffer(buffer);
            this.buf = buffer;
        }
        if (!started) {
            started = true;
        }
        // Always records the latest size, which onProcessed uses as the upper bound for what it
        // may emit.
        bufferSize = size;
        soundTouch.processData(size);
        return 1;
    }


    @Override
    public synchronized int operate(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return 0;
        }
        // Allocates a direct buffer only when none exists or the input is larger; for example,
        // 3840 bytes followed by 1920 reuses the 3840-byte buffer, and bufferSize stays 3840.
        if (buf == null || bufferSize < bytes.length) {
            bufferSize = bytes.length;
            buf = ByteBuffer.allocateDirect(bufferSize);
            soundTouch.attachDataBuffer(buf);
        }
        if (!started) {
            started = true;
        }
        ((Buffer) buf).clear();
        // The preceding clear resets position to 0 and limit to capacity, so this put writes from
        // the start instead of after the previous chunk.
        buf.put(bytes);
        soundTouch.processData(bytes.length);
        return 1;
    }

    @Override
    public void onProcessed(int readByteSize) {
        if (!started) {
            return;
        }
        // A report larger than the tracked size is dropped with a warning; for example, 4000 bytes
        // against a bufferSize of 3840.
        if (readByteSize > bufferSize) {
            Log.w(TAG_2, "onProcessed: readByteSize - " + readByteSize + "m capacity - " + bufferSize);
            return;
        }
        ((Buffer) buf).position(0);
        ((Buffer) buf).limit(readByteSize);
        // Position and limit were just set to 0 and readByteSize, so operated sees exactly the
        // processed bytes.
        operated(buf, readByteSize);
    }

    public void setMagicLevel(RTCMagicOperation.MagicLevel level) {
        Log.d(TAG_2, "setMagicLevel: " + level.name());
        // Each preset sets pitch and tempo together with a rate setting; only OLDER uses
        // setRateChange instead of setRate, and the NORMAL branch also covers any other value.
        switch (level) {
            case MAN:
                soundTouch.setPitch(-2);
                soundTouch.setTempo(1.0f);
                soundTouch.setRate(1.0f);
                break;
            case WOMAN:
                soundTouch.setPitch(6);
                soundTouch.setTempo(1.0f);
                soundTouch.setRate(1.0f);
                break;
            case CHILDREN:
                soundTouch.setPitch(8);
                soundTouch.setTempo(2f);
                soundTouch.setRate(1f);
                break;
            case OLDER:
                soundTouch.setPitch(-3);
                soundTouch.setTempo(1f);
                soundTouch.setRateChange(-10f);
                break;
            case NORMAL:
            default:
                soundTouch.setPitch(1);
                soundTouch.setTempo(1.0f);
                soundTouch.setRate(1.0f);
                break;

        }
    }

    @Override
    public void setPitch(int pitch) {
        ReportUtil.libStatus(ReportUtil.TAG.SOUND_EFFECT_PITCH, "pitch", pitch);
        // Routes to the semitone setter, just as setPitchSemiTones does, differing only in the
        // label it reports.
        soundTouch.setPitchSemiTones(pitch);
    }

    @Override
    public void setPitchSemiTones(int pitch) {
        ReportUtil.libStatus(ReportUtil.TAG.SOUND_EFFECT_PITCH, "setPitchSemiTones", pitch);
        soundTouch.setPitchSemiTones(pitch);
    }

    @Override
    public void setPitchOctaves(int pitch) {
        ReportUtil.libStatus(ReportUtil.TAG.SOUND_EFFECT_PITCH, "PitchOctaves", pitch);
        soundTouch.setPitchOctaves(pitch);
    }

    @Override
    public void setTempo(float tempo) {
        ReportUtil.libStatus(ReportUtil.TAG.SOUND_EFFECT_TEMPO, "tempo", tempo);
        soundTouch.setTempo(tempo);
    }

    @Override
    public void setRate(float rate) {
        ReportUtil.libStatus(ReportUtil.TAG.SOUND_EFFECT_RATE, "rate", rate);
        soundTouch.setRate(rate);
    }

}
