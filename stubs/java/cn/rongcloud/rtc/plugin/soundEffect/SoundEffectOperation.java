/* Stand-in for RongCloud RTCLib 5.x cn.rongcloud.rtc.plugin.soundEffect.SoundEffectOperation (not served by any registry): only the members the vendor files use. */
package cn.rongcloud.rtc.plugin.soundEffect;

import java.nio.ByteBuffer;

/** A sound effect in the audio path: it takes PCM in operate and hands its output on through operated. */
public abstract class SoundEffectOperation {
    private final IPreSoundEffectOperation operation;
    protected int sampleRate;
    protected int channel;
    protected int byteSize;

    public SoundEffectOperation(IPreSoundEffectOperation operation) {
        this.operation = operation;
    }

    /** byteSize is the bytes per sample (2 for 16-bit PCM). */
    public void initParams(int sampleRate, int channel, int byteSize) {
        this.sampleRate = sampleRate;
        this.channel = channel;
        this.byteSize = byteSize;
    }

    protected void operated(ByteBuffer data, int size) {
        if (operation != null) {
            operation.onOperated(data, size);
        }
    }

    public abstract void release();

    public abstract int operate(ByteBuffer buffer, int size);

    public abstract int operate(byte[] bytes);

    public abstract void setPitch(int pitch);

    public abstract void setPitchSemiTones(int pitch);

    public abstract void setPitchOctaves(int pitch);

    public abstract void setTempo(float tempo);

    public abstract void setRate(float rate);
}
