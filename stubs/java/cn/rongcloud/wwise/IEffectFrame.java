/* Stand-in for the RongCloud Wwise voice-effect plugin class cn.rongcloud.wwise.IEffectFrame (not in the tree, not served): only the members the vendor files call. */
package cn.rongcloud.wwise;

/** One processed frame of PCM from the native side. */
public interface IEffectFrame {
    void onFrame(byte[] data, int offset, int length, int codec);
}
