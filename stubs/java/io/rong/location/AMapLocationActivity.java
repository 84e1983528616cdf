/* Stand-in for the RongCloud location kit 5.x class io.rong.location.AMapLocationActivity (not in the tree, not served): only the members the vendor files use. */
package io.rong.location;

import android.app.Activity;

/** The location picker screen: the place picked on its map is shown as its title. */
public class AMapLocationActivity extends Activity {
    public void refreshSelectedLocation(double lat, double lng, String poi) {
        setTitle(poi);
    }
}
