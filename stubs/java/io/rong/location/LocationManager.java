/* Stand-in for the RongCloud location kit 5.x class io.rong.location.LocationManager (not in the tree, not served): only the members the vendor files use. */
package io.rong.location;

/** The map engine in use: the AMap 2D map (the 3D map is not in this build). */
public class LocationManager {
    public enum MapMode {
        Map_2D,
        Map_3D
    }

    private static final LocationManager INSTANCE = new LocationManager();

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    public MapMode getMapMode() {
        return MapMode.Map_2D;
    }
}
