/* Stand-in for the RongCloud location kit 5.x class io.rong.location.amap.AMap3DAdapter (not in the tree, not served): only the members the vendor files use. */
package io.rong.location.amap;

import android.view.View;

import io.rong.location.api.LocationAdapter;

/** The AMap 3D map is not in this build (its SDK is not a dependency): making one fails. */
public class AMap3DAdapter extends LocationAdapter<View> {
    public AMap3DAdapter() {
        throw new UnsupportedOperationException("AMap 3D map is not in this build");
    }
}
