/* Stand-in for the RongCloud Wwise voice-effect plugin class cn.rongcloud.wwise.MixEffectType (not in the tree, not served): only the members the vendor files call. */
package cn.rongcloud.wwise;

/** Sounds mixed into the processed voice: none, or a quiet 1 kHz beep tone. */
public enum MixEffectType {
    NONE(0),
    BEEP(1);

    private final int value;

    MixEffectType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
