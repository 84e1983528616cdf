/* Stand-in for RongCloud RTCLib 5.x (WebRTC) cn.rongcloud.rtc.core.RendererCommon (not served by any registry): only the members the vendor files call. */
package cn.rongcloud.rtc.core;

import android.graphics.Matrix;

public class RendererCommon {
    /** A column-major 4x4 GL matrix as the 3x3 android.graphics.Matrix of its x, y and w rows. */
    public static Matrix convertMatrixToAndroidGraphicsMatrix(float[] m) {
        Matrix matrix = new Matrix();
        matrix.setValues(new float[]{m[0], m[4], m[12], m[1], m[5], m[13], m[3], m[7], m[15]});
        return matrix;
    }
}
