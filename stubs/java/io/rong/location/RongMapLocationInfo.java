/* Stand-in for the RongCloud location kit 5.x class io.rong.location.RongMapLocationInfo (not in the tree, not served): only the members the vendor files use. */
package io.rong.location;

/** A location fix as the kit passes it on (copied from the map SDK's fix). */
public class RongMapLocationInfo {
    private double lat;
    private double lon;
    private float accuracy;
    private String adcode;
    private String aoiname;
    private String city;
    private String citycode;
    private int coord;
    private String country;
    private String desc;
    private String floor;
    private String district;
    private String number;
    private String poiname;
    private String province;
    private boolean offset;
    private String road;
    private String street;
    private long time;
    private int errorCode;
    private String errorInfo;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setAoiname(String aoiname) {
        this.aoiname = aoiname;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    /** 1: GCJ-02, otherwise WGS-84. */
    public int getCoord() {
        return coord;
    }

    /** The map SDK's coordinate type name: "GCJ02" gives 1, anything else 0. */
    public void setCoord(String coordType) {
        this.coord = "GCJ02".equalsIgnoreCase(coordType) ? 1 : 0;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPoiname(String poiname) {
        this.poiname = poiname;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setOffset(boolean offset) {
        this.offset = offset;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
