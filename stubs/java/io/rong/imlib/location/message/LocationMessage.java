/* Stand-in for RongCloud IMLib 5.x io.rong.imlib.location.message.LocationMessage (not served by any registry): only the members the vendor location kit uses, and obtain to make one. */
package io.rong.imlib.location.message;

/** A sent location: latitude, longitude and the place's name. */
public class LocationMessage {
    private final double lat;
    private final double lng;
    private final String poi;

    private LocationMessage(double lat, double lng, String poi) {
        this.lat = lat;
        this.lng = lng;
        this.poi = poi;
    }

    public static LocationMessage obtain(double lat, double lng, String poi) {
        return new LocationMessage(lat, lng, poi);
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }
}
