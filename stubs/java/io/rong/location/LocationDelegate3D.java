/* Stand-in for the RongCloud location kit 5.x class io.rong.location.LocationDelegate3D (not in the tree, not served): only the members the vendor files use. */
package io.rong.location;

import io.rong.imlib.model.Conversation;

/**
 * The kit's shared location state: the user's latest fix and last known position, and the
 * conversation of the real-time sharing (none outside a sharing session).
 */
public class LocationDelegate3D {
    private static final LocationDelegate3D INSTANCE = new LocationDelegate3D();
    private volatile RongMapLocationInfo myLocation;
    private volatile double lastLat;
    private volatile double lastLng;
    private Conversation.ConversationType conversationType;
    private String targetId;

    public static LocationDelegate3D getInstance() {
        return INSTANCE;
    }

    public void sendOnMyLocationChanged(RongMapLocationInfo info) {
        myLocation = info;
    }

    public void updateLastLatLng(RongMapLocationInfo info) {
        lastLat = info.getLat();
        lastLng = info.getLng();
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
