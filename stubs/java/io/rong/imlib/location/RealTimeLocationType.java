/* Stand-in for RongCloud IMLib 5.x io.rong.imlib.location.RealTimeLocationType (not served by any registry): only the members the vendor location kit uses. */
package io.rong.imlib.location;

/** The coordinate system of a shared position. */
public enum RealTimeLocationType {
    WGS84,
    GCJ02
}
