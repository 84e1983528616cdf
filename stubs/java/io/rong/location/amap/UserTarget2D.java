/* Stand-in for the RongCloud location kit 5.x class io.rong.location.amap.UserTarget2D (not in the tree, not served): only the members the vendor files use. */
package io.rong.location.amap;

import android.widget.ImageView;

import com.amap.api.maps2d.model.Marker;

/** A user of a real-time sharing: the avatar view and the map marker. */
public class UserTarget2D {
    private ImageView targetView;
    private Marker targetMarker;

    public ImageView getTargetView() {
        return targetView;
    }

    public void setTargetView(ImageView targetView) {
        this.targetView = targetView;
    }

    public Marker getTargetMarker() {
        return targetMarker;
    }

    public void setTargetMarker(Marker targetMarker) {
        this.targetMarker = targetMarker;
    }
}
