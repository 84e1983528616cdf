/* Stand-in for the RongCloud Wwise voice-effect plugin class cn.rongcloud.wwise.EffectType (not in the tree, not served): only the members the vendor files call. */
package cn.rongcloud.wwise;

/** Voice effects, passed to the native library by ordinal: the original voice, an echo (100 ms, half level) and a robot voice (ring-modulated at 50 Hz). */
public enum EffectType {
    ORIGINAL,
    ECHO,
    ROBOT
}
