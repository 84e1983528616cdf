/* Stand-in for RongCloud RTCLib 5.x cn.rongcloud.rtc.plugin.soundEffect.IPreSoundEffectOperation (not served by any registry): the receiver of processed audio. */
package cn.rongcloud.rtc.plugin.soundEffect;

import java.nio.ByteBuffer;

public interface IPreSoundEffectOperation {
    /** Processed PCM: the buffer's bytes from position 0 up to size. */
    void onOperated(ByteBuffer data, int size);
}
