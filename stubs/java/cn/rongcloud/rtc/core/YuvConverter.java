/* Stand-in for RongCloud RTCLib 5.x (WebRTC) cn.rongcloud.rtc.core.YuvConverter (not served by any registry): only the type the vendor files pass on. */
package cn.rongcloud.rtc.core;

public class YuvConverter {
}
