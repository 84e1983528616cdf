/* Stand-in for RongCloud RTCLib 5.x cn.rongcloud.rtc.api.stream.view.RCRTCBaseView (not served by any registry): only the members the vendor files call. */
package cn.rongcloud.rtc.api.stream.view;

import android.content.Context;
import android.view.View;

import cn.rongcloud.rtc.core.VideoFrame;

/** A video view: each frame handed to it is kept until the next one and redrawn; release drops it. */
public class RCRTCBaseView extends View {
    private VideoFrame frame;

    public RCRTCBaseView(Context context) {
        super(context);
    }

    public void onFrame(VideoFrame frame) {
        this.frame = frame;
        postInvalidate();
    }

    public void release() {
        frame = null;
    }
}
