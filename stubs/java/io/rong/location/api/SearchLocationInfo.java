/* Stand-in for the RongCloud location kit 5.x class io.rong.location.api.SearchLocationInfo (not in the tree, not served): only the members the vendor files use. */
package io.rong.location.api;

/** One place found by a keyword search: name, address, coordinates and the POI name. */
public class SearchLocationInfo {
    private final String name;
    private final String address;
    private double longitude;
    private double latitude;
    private String poi;

    public SearchLocationInfo(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }
}
