/* Stand-in for RongCloud IMKit 5.x io.rong.imkit.utils.RongUtils (not served by any registry): only the members the vendor location kit calls. */
package io.rong.imkit.utils;

import android.content.Context;
import android.location.LocationManager;

public class RongUtils {
    /** True when the GPS or the network location provider is on. */
    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
