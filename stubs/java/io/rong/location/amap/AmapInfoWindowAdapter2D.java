/* Stand-in for the RongCloud location kit 5.x class io.rong.location.amap.AmapInfoWindowAdapter2D (not in the tree, not served): only the members the vendor files use. */
package io.rong.location.amap;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

/** The info window of a sent location: the marker's title (the place) over its snippet. */
public class AmapInfoWindowAdapter2D implements AMap.InfoWindowAdapter {
    private final Activity activity;

    public AmapInfoWindowAdapter2D(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        TextView view = new TextView(activity);
        view.setText(marker.getTitle() + "\n" + marker.getSnippet());
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
