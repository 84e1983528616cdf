/* Stand-in for RongCloud RTCLib 5.x (WebRTC) cn.rongcloud.rtc.core.EglBase (not served by any registry): only the type the vendor files pass on. */
package cn.rongcloud.rtc.core;

public interface EglBase {
    interface Context {
    }
}
