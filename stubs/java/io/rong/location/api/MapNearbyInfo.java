/* Stand-in for the RongCloud location kit 5.x class io.rong.location.api.MapNearbyInfo (not in the tree, not served): only the members the vendor files use. */
package io.rong.location.api;

/** A place near the picked point, as the picker lists it. */
public class MapNearbyInfo {
    private String name;
    private String address;
    private boolean checked;
    private double longitude;
    private double latitude;
    private String poi;

    public MapNearbyInfo() {
    }

    public MapNearbyInfo(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }
}
