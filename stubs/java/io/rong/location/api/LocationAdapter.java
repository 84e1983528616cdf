/* Stand-in for the RongCloud location kit 5.x class io.rong.location.api.LocationAdapter (not in the tree, not served): only the members the vendor files use. */
package io.rong.location.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.UserInfo;
import io.rong.location.RongMapLocationInfo;

import java.util.List;

/**
 * A map engine behind LocationSDKManager. Every step does nothing (or returns null) until an
 * adapter overrides it; refreshSelectedLocation hands a picked place to the location screen.
 */
public abstract class LocationAdapter<T extends View> {
    public void onActivityCreate(MapViewType mapViewType, Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStart(MapViewType mapViewType, Activity activity) {
    }

    public void onActivityResume(MapViewType mapViewType, Activity activity) {
    }

    public void onActivityPause(MapViewType mapViewType, Activity activity) {
    }

    public void onActivityStop(MapViewType mapViewType, Activity activity) {
    }

    public void onActivityDestroy(MapViewType mapViewType, Activity activity) {
    }

    public void onActivitySaveInstanceState(MapViewType mapViewType, Activity activity, Bundle outState) {
    }

    public void onActivityResult(MapViewType mapViewType, Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(MapViewType mapViewType, Activity activity, int requestCode,
                                           String[] permissions, int[] grantResults) {
    }

    public T getMapView() {
        return null;
    }

    public void searchLocation(Context context, String keyWord, String city, int pageSize, int pageNum,
                               LocationSDKManager.LocationSearchCallBack<SearchLocationInfo> callback) {
    }

    public void locateToCoordinates(double lat, double lng) {
    }

    public void searchNearbyInfo(String poi, double lat, double lng, int pageSize, int page,
                                 LocationSDKManager.LocationSearchCallBack<MapNearbyInfo> callback) {
    }

    public String getMapUrl(double lat, double lng) {
        return null;
    }

    public void addLocatedMarker(double latitude, double longitude, String description) {
    }

    public void updateMyLocationOnce(RongIMClient.ResultCallback<RongMapLocationInfo> resultCallback) {
    }

    public void updateMyLocationLooper(long intervalSeconds, RongIMClient.ResultCallback<RongMapLocationInfo> resultCallback) {
    }

    public void stopUpdateMyLocation() {
    }

    public void drawMarker(LocationMessage message) {
    }

    public void initRealTimeUserInfo(List<String> userIds) {
    }

    public void updateRealTimeUserInfo(UserInfo info) {
    }

    public void addRealTimeUser(String userId) {
    }

    public void removeRealTimeUser(String userId) {
    }

    public void updateParticipantMarker(double lat, double lng, String userId) {
    }

    public View getRealTimeUserAvatar(String userId) {
        return null;
    }

    protected void refreshSelectedLocation(double lat, double lng, String poi) {
        LocationSDKManager.getInstance().refreshSelectedLocation(lat, lng, poi);
    }
}
