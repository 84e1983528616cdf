/*
 * Routes map display, location updates, place search and activity lifecycle events from one shared
 * instance to a LocationAdapter. A caller-set adapter is preferred; otherwise an AMap 2D or 3D
 * adapter is built on first use, chosen by the LocationManager map mode. A single location fix is
 * passed to LocationDelegate3D as a my-location change. Each fix from the looping update is sent
 * to RongIMClient as a real-time location status for the delegate's conversation and target. Both
 * paths record the latest coordinates in the delegate, and the activity given to onActivityCreate
 * is kept so refreshSelectedLocation can reach it.
 */
package io.rong.location.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.rong.common.rlog.RLog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.RealTimeLocationType;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.location.AMapLocationActivity;
import io.rong.location.LocationDelegate3D;
import io.rong.location.LocationManager;
import io.rong.location.RongMapLocationInfo;
import io.rong.location.amap.AMap2DAdapter;
import io.rong.location.amap.AMap3DAdapter;

import java.util.List;

public class LocationSDKManager {

    private static final String TAG = "LocationSDKManager";

    /**
     * Set by onActivityCreate and cleared by onActivityDestroy only when that same activity is
     * destroyed.
     */
    private Activity mActivity;
    /**
     * When non-null, getAdapter returns this and every delegated call goes to it; setting it back
     * to null falls back to the default adapter.
     */
    private LocationAdapter<? extends View> customAdapter;
    /**
     * Built lazily by getAdapter and then reused, so a later change of map mode does not replace
     * it.
     */
    private LocationAdapter<? extends View> defaultAdapter;

    /**
     * Private, so the only instance is the one created by SingletonHandler.
     */
    private LocationSDKManager() {}

    public View getMapView() {
        return getAdapter().getMapView();
    }

    public void drawMarker(final LocationMessage message) {
        getAdapter().drawMarker(message);
    }

    /**
     * Requests one fix. On success the delegate is told about the new location and its last
     * coordinates are updated; a failure is only logged.
     */
    public void updateMyLocation() {
        getAdapter()
                .updateMyLocationOnce(
                        new RongIMClient.ResultCallback<RongMapLocationInfo>() {
                            @Override
                            public void onSuccess(RongMapLocationInfo locationInfo) {
                                LocationDelegate3D.getInstance()
                                        .sendOnMyLocationChanged(locationInfo);
                                LocationDelegate3D.getInstance().updateLastLatLng(locationInfo);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                RLog.e(TAG, "update my location failed ");
                            }
                        });
    }

    /**
     * The interval goes unchanged to the adapter's looper. Each fix is reported for whatever
     * conversation type and target id the delegate holds when that fix arrives, not when the loop
     * started.
     */
    public void updateMyLocationInLoop(int interval) {
        getAdapter()
                .updateMyLocationLooper(
                        interval,
                        new RongIMClient.ResultCallback<RongMapLocationInfo>() {
                            @Override
                            public void onSuccess(RongMapLocationInfo locationInfo) {
                                // Coordinate system 1 means GCJ-02, anything else is WGS-84
                                RealTimeLocationType type = RealTimeLocationType.WGS84;
                                // Example: a coord value of 1 reports GCJ02, while 0 or 2 reports
                                // WGS84.
                                if (locationInfo.getCoord() == 1) {
                                    type = RealTimeLocationType.GCJ02;
                                }
                                RongIMClient.getInstance()
                                        .updateRealTimeLocationStatus(
                                                LocationDelegate3D.getInstance()
                                                        .getConversationType(),
                                                LocationDelegate3D.getInstance().getTargetId(),
                                                locationInfo.getLat(),
                                                locationInfo.getLng(),
                                                type);
                                LocationDelegate3D.getInstance().updateLastLatLng(locationInfo);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                RLog.e(TAG, "update my location failed ");
                            }
                        });
    }

    public void stopMyLocation() {
        getAdapter().stopUpdateMyLocation();
    }

    /**
     * This and the lifecycle methods below pass their arguments unchanged to whichever adapter
     * getAdapter resolves at call time.
     */
    public void onActivityResult(
            MapViewType mapViewType,
            Activity activity,
            int requestCode,
            int resultCode,
            Intent data) {
        getAdapter().onActivityResult(mapViewType, activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(
            MapViewType mapViewType,
            Activity activity,
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        getAdapter()
                .onRequestPermissionsResult(
                        mapViewType, activity, requestCode, permissions, grantResults);
    }

    /**
     * The holder class is initialized on the first call here, and the JVM's class initialization
     * makes that creation happen once even under concurrent calls.
     */
    public static LocationSDKManager getInstance() {
        return SingletonHandler.INSTANCE;
    }

    public void onActivityCreate(MapViewType mapviewType, Activity activity, Bundle savedInstance) {
        // Remembered so refreshSelectedLocation can reach this activity later; each newer create
        // replaces the previous one.
        this.mActivity = activity;
        getAdapter().onActivityCreate(mapviewType, activity, savedInstance);
    }

    public void onActivityStart(MapViewType mapviewType, Activity activity) {
        getAdapter().onActivityStart(mapviewType, activity);
    }

    public void onActivityResume(MapViewType mapviewType, Activity activity) {
        getAdapter().onActivityResume(mapviewType, activity);
    }

    public void onActivityPause(MapViewType mapviewType, Activity activity) {
        getAdapter().onActivityPause(mapviewType, activity);
    }

    public void onActivityStop(MapViewType mapviewType, Activity activity) {
        getAdapter().onActivityStop(mapviewType, activity);
    }

    public void onActivityDestroy(MapViewType mapviewType, Activity activity) {
        getAdapter().onActivityDestroy(mapviewType, activity);
        // Cleared, if it is still the current one, after the adapter has handled destruction so
        // the destroyed activity is not kept referenced.
        if (this.mActivity == activity) {
            this.mActivity = null;
        }
    }

    public void onActivitySaveInstanceState(
            MapViewType mapviewType, Activity activity, Bundle outState) {
        getAdapter().onActivitySaveInstanceState(mapviewType, activity, outState);
    }

    public LocationAdapter<? extends View> getCustomAdapter() {
        return this.customAdapter;
    }

    /**
     * Takes effect on the next delegated call, since every method resolves the adapter again.
     */
    public void setCustomAdapter(LocationAdapter<? extends View> customAdapter) {
        this.customAdapter = customAdapter;
    }

    /**
     * Resolves in order: custom adapter, then cached default, then a newly built default. If
     * building throws an Exception, it is logged, defaultAdapter stays null and this call throws a
     * RuntimeException; the next call tries to build again.
     */
    public LocationAdapter<? extends View> getAdapter() {
        if (customAdapter != null) {
            return customAdapter;
        }
        if (this.defaultAdapter == null) {
            try {
                // Map_2D selects the 2D adapter; any other mode selects the 3D adapter.
                if (LocationManager.getInstance().getMapMode() == LocationManager.MapMode.Map_2D) {
                    this.defaultAdapter = new AMap2DAdapter();
                } else {
                    this.defaultAdapter = new AMap3DAdapter();
                }
            } catch (Exception e) {
                RLog.e(TAG, "create default adapter failed :" + e.getMessage());
            }
        }
        if (this.defaultAdapter != null) {
            return this.defaultAdapter;
        } else {
            throw new RuntimeException("Not find AMap class !!!");
        }
    }

    public void refreshSelectedLocation(
            double selectedPointLatitude, double selectedPointLongitude, String poi) {
        // Does nothing when no activity is held or the held activity is of another type.
        if (mActivity != null && mActivity instanceof AMapLocationActivity) {
            ((AMapLocationActivity) mActivity)
                    .refreshSelectedLocation(selectedPointLatitude, selectedPointLongitude, poi);
        }
    }

    public void searchLocation(
            Context context,
            String keyWords,
            String cityCode,
            int pageSize,
            int pageNum,
            final LocationSearchCallBack<SearchLocationInfo> callBack) {
        // The callback goes straight to the adapter; it has only a success method, so failures
        // reach the caller through no path defined here.
        getAdapter().searchLocation(context, keyWords, cityCode, pageSize, pageNum, callBack);
    }

    /**
     * Receives one page of results, sized by the pageSize and pageNum given to searchLocation.
     */
    public interface LocationSearchCallBack<T> {
        void searchSuccess(List<T> data);
    }

    /**
     * Holds the instance apart from LocationSDKManager so it is created only when getInstance is
     * first called.
     */
    private static class SingletonHandler {
        private static final LocationSDKManager INSTANCE = new LocationSDKManager();
    }
}
