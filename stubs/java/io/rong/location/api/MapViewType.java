/* Stand-in for the RongCloud location kit 5.x class io.rong.location.api.MapViewType (not in the tree, not served): only the members the vendor files use. */
package io.rong.location.api;

/** The three location screens: showing a sent location, picking one, and real-time sharing. */
public enum MapViewType {
    Preview,
    Location,
    RealTime
}
