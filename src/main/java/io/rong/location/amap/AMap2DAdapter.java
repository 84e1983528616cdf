/*
 * Adapts the AMap 2D map SDK to the location kit's LocationAdapter contract for three map modes
 * chosen at creation: a static preview, a location picker that reverse-geocodes the camera centre,
 * and a real-time sharing map with one avatar marker per participant. The host activity forwards
 * its lifecycle calls here, and onActivityCreate must run first because it builds the MapView and
 * AMap that most other methods dereference. In picker mode the path runs from a camera move to
 * onCameraChangeFinish, then an async reverse geocode, then onRegeocodeSearched, then
 * refreshSelectedLocation, while the centre pin bounces. Positions come from one
 * AMapLocationClient field that each update call tears down and replaces, and real-time
 * participants live in mUserTargetMap keyed by user id.
 */
package io.rong.location.amap;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imkit.utils.RongUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.UserInfo;
import io.rong.location.RongMapLocationInfo;
import io.rong.location.api.LocationAdapter;
import io.rong.location.api.LocationSDKManager;
import io.rong.location.api.MapNearbyInfo;
import io.rong.location.api.MapViewType;
import io.rong.location.api.SearchLocationInfo;
import io.rong.locationKit.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The instance is its own LocationSource, camera listener and geocode listener, so every SDK
 * callback registered with this lands back on the same fields.
 */
public class AMap2DAdapter extends LocationAdapter<MapView>
        implements LocationSource,
                com.amap.api.maps2d.AMap.OnCameraChangeListener,
                GeocodeSearch.OnGeocodeSearchListener {
    private static final String TAG = "AMapAdapter";
    /**
     * Request code for the location-service settings screen; onActivityResult matches it to rerun
     * initMap.
     */
    private static final int REQUEST_OPEN_LOCATION_SERVICE = 50;
    /**
     * Set in onActivityCreate and used as the Context for dialogs, searches, inflation and the
     * location client; cleared only when the activity being destroyed is this one.
     */
    private Activity mActivity;
    /**
     * Centre pin in picker mode, created by addLocatedMarker; animMarker and locateToCoordinates
     * move it, so both skip their marker work while it is null.
     */
    private Marker mMarker;
    private AMap mAMap;
    private GeocodeSearch mGeocodeSearch;
    /**
     * Pin icon set by addLocatedMarker and reapplied when a bounce ends.
     */
    private BitmapDescriptor mBitmapDescriptor;
    /**
     * Handed over by AMap through activate after initLocationMapView registers this as location
     * source; onMyLocationChange feeds positions into it to draw the my-location dot.
     */
    private LocationSource.OnLocationChangedListener mOnLocationChangedListener;
    /**
     * Built once by animMarker and restarted on later bounces, so its pixel range comes from the
     * map height at the first bounce.
     */
    private ValueAnimator animator;
    private MapView mMapview;
    private MapViewType mMapViewType;
    // 标记是否移动地图，避免多次移动地图
    private boolean mHasAnimate;
    /**
     * At most one client is kept: each update call stops and destroys the previous one before
     * creating its own, and onActivityDestroy does the same.
     */
    private AMapLocationClient mLocationClient = null;
    // 实时位置共享
    private Map<String, UserTarget2D> mUserTargetMap = new HashMap<>();

    /**
     * mActivity must be set before initMap because the real-time path shows dialogs with it, and
     * MapView.onCreate must receive the saved state before initMap asks it for the map.
     */
    @Override
    public void onActivityCreate(MapViewType mapViewType, Activity activity, Bundle savedInstanceState) {
        mMapViewType = mapViewType;
        mMapview = new MapView(activity);
        mMapview.onCreate(savedInstanceState);
        mActivity = activity;
        initMap();
    }

    /**
     * Also called again from onActivityResult, where it fetches the map and dispatches on the mode
     * once more, so real-time mode rechecks the location service after the user returns from
     * settings.
     */
    private void initMap() {
        mAMap = mMapview.getMap();
        if (mMapViewType == MapViewType.Preview) {
            initPreviewMapView();
        } else if (mMapViewType == MapViewType.Location) {
            initLocationMapView();
        } else if (mMapViewType == MapViewType.RealTime) {
            // Real-time setup is deferred: checkMapPermission only configures the map once the
            // location service is on.
            checkMapPermission();
        }
    }

    /**
     * No location source is attached here; participant markers are placed by
     * updateParticipantMarker, and the camera only starts at zoom 17.
     */
    private void initRealTimeMap() {
        UiSettings mUiSettings = mAMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(false);
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        CameraUpdate mCameraUpdate = CameraUpdateFactory.zoomTo(17);
        mAMap.animateCamera(mCameraUpdate, null);
    }

    /**
     * resultCode is not checked; initMap re-tests the service itself, so if it is still off the
     * enable dialog simply appears again.
     */
    @Override
    public void onActivityResult(
            MapViewType mapViewType, Activity activity, int requestCode, int resultCode, Intent data) {
        if (mapViewType == MapViewType.RealTime) {
            if (requestCode == REQUEST_OPEN_LOCATION_SERVICE) {
                initMap();
            }
        }
    }

    /**
     * With the service on, the map is set up at once and, on Android 10 or later with the resource
     * flag set, a missing background-location grant sends the user to this app's settings page
     * without awaiting any result; with it off, a dialog opens the location settings for a result.
     */
    private void checkMapPermission() {
        if (RongUtils.isLocationServiceEnabled(mActivity)) {
            // 定位服务已开启
            initRealTimeMap();
            boolean enableBackgroundLocation = mActivity.getResources()
                    .getBoolean(R.bool.rc_enable_background_location_permission);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && enableBackgroundLocation) {
                // Android 10(Q) 以上申请定位权限，会默认打开“仅在使用该应用时允许”选项
                // 需要再次单独申请后台定位权限“始终允许”
                if (!PermissionCheckUtil.checkPermissions(
                        mActivity, new String[] {Manifest.permission.ACCESS_BACKGROUND_LOCATION})) {
                    new AlertDialog.Builder(mActivity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                            .setMessage("应用在后台仍想访问您的位置信息，在设置中选择始终允许")
                            .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Android 10(Q) 以上申请定位权限，会默认打开“仅在使用该应用时允许”选项
                                    // 需要再次单独申请后台定位权限“始终允许”
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // ACTION_APPLICATION_DETAILS_SETTINGS needs a package-scheme
                                    // URI naming this app to open its own details page.
                                    Uri uri = Uri.parse("package:" + mActivity.getPackageName());
                                    intent.setData(uri);
                                    mActivity.startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle(mActivity.getString(R.string.rc_location_sevice_dialog_title));
            builder.setMessage(mActivity.getString(R.string.rc_location_sevice_dialog_messgae));
            builder.setPositiveButton(
                    mActivity.getString(R.string.rc_location_sevice_dialog_confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Any failure starting the location-source screen falls back to the
                            // general settings screen under the same request code, so
                            // onActivityResult retries either way.
                            try {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                mActivity.startActivityForResult(intent, REQUEST_OPEN_LOCATION_SERVICE);
                            } catch (Exception e) {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                mActivity.startActivityForResult(intent, REQUEST_OPEN_LOCATION_SERVICE);
                            }
                        }
                    });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Registering this as location source makes AMap call activate, which supplies the listener
     * that onMyLocationChange later feeds.
     */
    private void initLocationMapView() {
        mAMap.setLocationSource(this); // 设置定位监听
        mAMap.setMyLocationEnabled(true); // 显示定位层并且可以触发定位,默认是flase
        mAMap.getUiSettings().setZoomControlsEnabled(false); // 是否显示缩放按钮
        mAMap.getUiSettings().setMyLocationButtonEnabled(false); // 是否显示定位按钮
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL); // 地图模式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(
                BitmapDescriptorFactory.fromResource(R.drawable.rc_location_my_locator)); // 设置小蓝点图标
        // Zero stroke width plus a transparent fill leaves only the locator icon, without an
        // accuracy circle.
        myLocationStyle.strokeWidth(0);
        myLocationStyle.strokeColor(R.color.rc_main_theme);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        mAMap.setMyLocationStyle(myLocationStyle);
        // The GeocodeSearch constructor declares AMapException; the catch only prints it.
        try {
            mGeocodeSearch = new GeocodeSearch(mActivity);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        // This camera listener drives reverse geocoding and the pin bounce; locateToCoordinates
        // detaches and reattaches it.
        mAMap.setOnCameraChangeListener(this); // 滑动地址获取后回调
    }

    /**
     * Preview maps show no location layer and no controls; their content comes from drawMarker.
     */
    private void initPreviewMapView() {
        mAMap.setMyLocationEnabled(false); // 显示定位层并且可以触发定位,默认是flase
        mAMap.getUiSettings().setZoomControlsEnabled(false); // 是否显示缩放按钮
        mAMap.getUiSettings().setMyLocationButtonEnabled(false); // 是否显示定位按钮
    }

    @Override
    public void onActivityDestroy(MapViewType mapViewType, Activity activity) {
        // A map activity destroyed after a newer one was created no longer owns these fields.
        if (activity != mActivity) {
            return;
        }
        // Location updates are stopped before the client is destroyed, and the participant map is
        // cleared so a later map starts with no stale markers.
        mMapview.onDestroy();
        mMapview = null;
        mActivity = null;
        mOnLocationChangedListener = null;
        mBitmapDescriptor = null;
        mMarker = null;
        mAMap = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        mGeocodeSearch = null;
        animator = null;
        mUserTargetMap.clear();
    }

    @Override
    public void onActivitySaveInstanceState(MapViewType mapViewType, Activity activity, Bundle outState) {
        // Lets the MapView restore its state through the Bundle later passed to onActivityCreate.
        mMapview.onSaveInstanceState(outState);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // Kept until onActivityDestroy, since deactivate leaves it in place.
        mOnLocationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {}

    /**
     * Keyword search within a city; results arrive asynchronously, and both a null or empty result
     * and an AMapException during setup are reported as searchSuccess with an empty list, while
     * rcode is not inspected.
     */
    @Override
    public void searchLocation(
            Context context,
            String keyWord,
            String city,
            int pageSize,
            int pageNum,
            LocationSDKManager.LocationSearchCallBack<SearchLocationInfo> callback) {
        try {
            // The middle Query argument is the POI category; it is left empty, so only the keyword
            // and city narrow the search.
            PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);
            query.setPageSize(pageSize);
            query.setPageNum(pageNum);
            PoiSearch poiSearch = new PoiSearch(context, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rcode) {
                    if (result == null || result.getPois().size() <= 0) {
                        callback.searchSuccess(Collections.<SearchLocationInfo>emptyList());
                        return;
                    }
                    List<PoiItem> poiItems = result.getPois();
                    List<SearchLocationInfo> itemList = new ArrayList<>();
                    for (int i = 0; i < poiItems.size(); i++) {
                        // Each POI's title serves as both the display name and the poi value, with
                        // its snippet as the second constructor field.
                        com.amap.api.services.core.PoiItem amapPoiItem = poiItems.get(i);
                        SearchLocationInfo locationPoiItem =
                                new SearchLocationInfo(amapPoiItem.getTitle(), amapPoiItem.getSnippet());
                        locationPoiItem.setLongitude(
                                amapPoiItem.getLatLonPoint().getLongitude());
                        locationPoiItem.setLatitude(
                                amapPoiItem.getLatLonPoint().getLatitude());
                        locationPoiItem.setPoi(amapPoiItem.getTitle());
                        itemList.add(locationPoiItem);
                    }
                    callback.searchSuccess(itemList);
                }

                @Override
                public void onPoiItemSearched(com.amap.api.services.core.PoiItem poiItem, int rcode) {}
            });
            // Returns immediately; the listener above delivers the outcome later.
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
            callback.searchSuccess(Collections.<SearchLocationInfo>emptyList());
        }
    }

    @Override
    public void locateToCoordinates(final double lat, final double lng) {
        final LatLng latLng = new LatLng(lat, lng);
        CameraUpdate locationUpdate = CameraUpdateFactory.changeLatLng(latLng);
        // The camera listener is detached so this programmatic move does not trigger
        // onCameraChangeFinish, which would reverse-geocode and bounce the marker. onFinish and
        // onCancel reattach it.
        mAMap.setOnCameraChangeListener(null);
        // The marker is moved only in onFinish; a cancelled animation leaves it where it was.
        mAMap.animateCamera(locationUpdate, new com.amap.api.maps2d.AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                mAMap.setOnCameraChangeListener(AMap2DAdapter.this);
                if (mMarker != null) {
                    mMarker.setPosition(latLng);
                }
            }

            @Override
            public void onCancel() {
                mAMap.setOnCameraChangeListener(AMap2DAdapter.this);
            }
        });
    }

    /**
     * Finds POIs of the listed categories around (lat, lng), and on page 1 prepends a checked
     * entry for the caller's own point named poi; with 20 hits, page 1 yields 21 items and page 2
     * yields 20. On AMapException nothing is delivered to the callback.
     */
    @Override
    public void searchNearbyInfo(
            final String poi,
            final double lat,
            final double lng,
            int pageSize,
            final int page,
            final LocationSDKManager.LocationSearchCallBack<MapNearbyInfo> callback) {
        try {
            // Pipe-separated category names; with an empty keyword these categories alone select
            // the POIs.
            String bigType = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|"
                    + "住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|"
                    + "公司企业|道路附属设施|地名地址信息|公共设施";
            PoiSearch.Query query = new PoiSearch.Query("", bigType, "");
            query.setPageSize(pageSize);
            query.setPageNum(page);
            PoiSearch poiSearch = new PoiSearch(mActivity, query);
            // Search radius of 6000 metres around the given point.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 6000));
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rcode) {
                    if (result != null && result.getPois().size() > 0) {
                        List<MapNearbyInfo> itemList = new ArrayList<>();
                        MapNearbyInfo mapPOIItem;
                        List<PoiItem> poiItems = result.getPois();
                        // The own-point entry is added only when the search returned POIs, so an
                        // empty page 1 is an empty list.
                        if (page == 1) {
                            mapPOIItem = new MapNearbyInfo();
                            mapPOIItem.setName(poi);
                            mapPOIItem.setChecked(true);
                            mapPOIItem.setLongitude(lng);
                            mapPOIItem.setLatitude(lat);
                            mapPOIItem.setPoi(poi);
                            itemList.add(mapPOIItem);
                        }
                        for (int i = 0; i < poiItems.size(); i++) {
                            com.amap.api.services.core.PoiItem amapPoiItem = poiItems.get(i);
                            mapPOIItem = new MapNearbyInfo(amapPoiItem.getTitle(), amapPoiItem.getSnippet());
                            mapPOIItem.setLongitude(
                                    amapPoiItem.getLatLonPoint().getLongitude());
                            mapPOIItem.setLatitude(
                                    amapPoiItem.getLatLonPoint().getLatitude());
                            mapPOIItem.setPoi(amapPoiItem.getTitle());
                            itemList.add(mapPOIItem);
                        }
                        callback.searchSuccess(itemList);
                    } else {
                        callback.searchSuccess(Collections.<MapNearbyInfo>emptyList());
                    }
                }

                @Override
                public void onPoiItemSearched(com.amap.api.services.core.PoiItem poiItem, int rcode) {}
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Longitude comes first in both the location and marker parameters; lat 39.9, lng 116.4 gives
     * location=116.4,39.9 and markers=mid,,A:116.4,39.9 at zoom 16 with size 408*240.
     */
    @Override
    public String getMapUrl(double lat, double lng) {
        String BaseUrl = "http://restapi.amap.com/v3/staticmap?";
        return BaseUrl
                + "location="
                + lng
                + ","
                + lat
                + "&"
                + "zoom=16&scale=2&size=408*240&markers=mid,,A:"
                + lng
                + ","
                + lat
                + "&key="
                + "YOUR_AMAP_WEB_API_KEY";
    }

    @Override
    public void addLocatedMarker(double mLatitude, double mLongitude, String description) {
        // The marker is placed at the coordinates, then pinned to the map view's centre pixel so
        // it stays at screen centre while the map pans under it.
        mBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.rc_location_marker);
        MarkerOptions otMarkerOption = new MarkerOptions()
                .position(new LatLng(mLatitude, mLongitude))
                .icon(mBitmapDescriptor);
        // Removing the old pin keeps a single pin on the map.
        if (mMarker != null) {
            mMarker.remove();
        }
        mMarker = mAMap.addMarker(otMarkerOption);
        mMarker.setPositionByPixels(mMapview.getWidth() / 2, mMapview.getHeight() / 2);
    }

    /**
     * Replaces any running client with one that takes a single position with address data and a 30
     * s network timeout, then reports it both to the caller and to the my-location layer.
     */
    @Override
    public void updateMyLocationOnce(final RongIMClient.ResultCallback<RongMapLocationInfo> resultCallback) {
        try {
            if (null != mLocationClient) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(mActivity);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation == null) {
                        return;
                    }
                    // Failed results are not filtered: the error code and info are copied into the
                    // result delivered through onSuccess, so callers must check them.
                    RongMapLocationInfo mapLocationInfo = aMapInfoToRongLocationInfo(aMapLocation);
                    resultCallback.onSuccess(mapLocationInfo);
                    // Only has visible effect in picker mode, where activate supplied the
                    // listener.
                    onMyLocationChange(mapLocationInfo);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the constructor threw and no earlier client existed, the field is still null and the
        // caller gets onError(UNKNOWN).
        if (mLocationClient != null) {
            // 设置定位参数
            AMapLocationClientOption option = new AMapLocationClientOption();
            // One position and then stop, preferring the most recent one.
            option.setOnceLocation(true);
            option.setOnceLocationLatest(true);
            option.setNeedAddress(true);
            // 设置网络请求超时时间
            option.setHttpTimeOut(30000);
            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();
        } else {
            resultCallback.onError(RongIMClient.ErrorCode.UNKNOWN);
        }
    }

    @Override
    public void updateMyLocationLooper(long l, final RongIMClient.ResultCallback<RongMapLocationInfo> resultCallback) {
        try {
            if (null != mLocationClient) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(mActivity);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation == null) {
                        return;
                    }
                    resultCallback.onSuccess(aMapInfoToRongLocationInfo(aMapLocation));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLocationClient != null) {
            // 设置定位参数
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(l * 1000);
            option.setNeedAddress(true);
            // 设置网络请求超时时间
            option.setHttpTimeOut(30000);
            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();
        } else {
            resultCallback.onError(RongIMClient.ErrorCode.UNKNOWN);
        }
    }

    /**
     * Converts the result into an android Location for AMap's my-location layer and jumps the
     * camera to it at zoom 17; it does nothing while no listener has been supplied.
     */
    private void onMyLocationChange(RongMapLocationInfo mapLocationInfo) {
        if (null != mOnLocationChangedListener) {
            // The provider string is only a label for the Location object.
            Location location = new Location("AMap");
            location.setLatitude(mapLocationInfo.getLat());
            location.setLongitude(mapLocationInfo.getLng());
            location.setTime(mapLocationInfo.getTime());
            location.setAccuracy(mapLocationInfo.getAccuracy());
            mOnLocationChangedListener.onLocationChanged(location);
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(mapLocationInfo.getLat(), mapLocationInfo.getLng()), 17));
        }
    }

    @Override
    public void stopUpdateMyLocation() {
        // Stops without destroying, so the client stays in the field and the next update call
        // destroys it before building a new one.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onActivityPause(MapViewType mapViewType, Activity activity) {
        // Requires the MapView built by onActivityCreate; forwarding pause and resume keeps the
        // map's rendering in step with the activity.
        mMapview.onPause();
    }

    @Override
    public void onActivityResume(MapViewType mapViewType, Activity activity) {
        mMapview.onResume();
    }

    @Override
    public MapView getMapView() {
        return mMapview;
    }

    /**
     * Preview drawing: a centred marker titled with the POI and a lat,lng snippet, its info window
     * opened at once, and the camera placed at zoom 16 facing north. It uses a local marker, so
     * the picker pin in the field is untouched, and earlier markers are not removed.
     */
    @Override
    public void drawMarker(LocationMessage content) {
        AMap aMap = mMapview.getMap();
        double latitude = content.getLat();
        double longitude = content.getLng();
        String poi = content.getPoi();
        MarkerOptions options = new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(new LatLng(latitude, longitude))
                .title(poi)
                .snippet(latitude + "," + longitude)
                .draggable(false);

        Marker mMarker = aMap.addMarker(options);
        // The adapter is set before showInfoWindow so the window opens with the custom view.
        aMap.setInfoWindowAdapter(new AmapInfoWindowAdapter2D(mActivity));
        mMarker.showInfoWindow();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude))
                .zoom(16)
                .bearing(0)
                .build()));
    }

    /**
     * Reverse-geocodes the new centre within 50 metres in AMap coordinates; the address arrives in
     * onRegeocodeSearched while the pin bounces.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        LatLonPoint point = new LatLonPoint(position.target.latitude, position.target.longitude);
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point, 50, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(regeocodeQuery);
        if (null != mMarker) {
            animMarker();
        }
    }

    private void animMarker() {
        // The pin rises 30 px above the centre and returns: 150 ms up, one reversed repeat of 150
        // ms down. With an 800 px map the values run 400 to 370 and back to 400.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) { // 属性动画是sdk最低版本11(android 3.0)
            if (null != animator) {
                animator.start();
                return;
            }
            animator = ValueAnimator.ofFloat(
                    mMapview.getHeight() / 2, mMapview.getHeight() / 2 - 30); // (父控件高/2-控件高),地图的中心点
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(150);
            animator.setRepeatCount(1);
            animator.setRepeatMode(ValueAnimator.REVERSE); // 设定反方向执行
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    // The horizontal centre is re-read each frame while only the vertical value
                    // animates.
                    mMarker.setPositionByPixels(mMapview.getWidth() / 2, Math.round(value));
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Restores the pin icon once the bounce finishes.
                    mMarker.setIcon(mBitmapDescriptor);
                }
            });
            animator.start();
        }
    }

    /**
     * Field-by-field copy, including error code and info, so a failed AMap result still yields an
     * object whose error fields tell callers what happened.
     */
    public RongMapLocationInfo aMapInfoToRongLocationInfo(AMapLocation amap) {
        RongMapLocationInfo rongLocation = new RongMapLocationInfo();
        rongLocation.setLat(amap.getLatitude());
        rongLocation.setLon(amap.getLongitude());
        rongLocation.setAccuracy(amap.getAccuracy());
        rongLocation.setAdcode(amap.getAdCode());
        rongLocation.setAoiname(amap.getAoiName());
        rongLocation.setCity(amap.getCity());
        rongLocation.setCitycode(amap.getCityCode());
        rongLocation.setCoord(amap.getCoordType());
        rongLocation.setCountry(amap.getCountry());
        rongLocation.setDesc(amap.getDescription());
        rongLocation.setFloor(amap.getFloor());
        rongLocation.setDistrict(amap.getDistrict());
        rongLocation.setNumber(amap.getStreetNum());
        rongLocation.setPoiname(amap.getPoiName());
        rongLocation.setProvince(amap.getProvince());
        rongLocation.setOffset(amap.isOffset());
        rongLocation.setRoad(amap.getRoad());
        rongLocation.setStreet(amap.getStreet());
        rongLocation.setTime(amap.getTime());
        rongLocation.setErrorCode(amap.getErrorCode());
        rongLocation.setErrorInfo(amap.getErrorInfo());
        return rongLocation;
    }

    /**
     * Coordinates come from the query point, that is the camera centre, not from the address.
     * Province, city and district names are cut out of the formatted address:
     * "ProvinceCityDistrictStreet 1" with those three parts becomes "Street 1". A null result
     * reports (0, 0) with an empty label, and errorCode is not inspected.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int errorCode) {
        if (result != null) {
            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
            refreshSelectedLocation(
                    result.getRegeocodeQuery().getPoint().getLatitude(),
                    result.getRegeocodeQuery().getPoint().getLongitude(),
                    result.getRegeocodeAddress()
                            .getFormatAddress()
                            .replace(regeocodeAddress.getProvince(), "")
                            .replace(regeocodeAddress.getCity(), "")
                            .replace(regeocodeAddress.getDistrict(), ""));
        } else {
            refreshSelectedLocation(0, 0, "");
        }
    }

    /**
     * After Glide loads an avatar into an inflated marker layout, schedules through that view a
     * task 500 ms later that snapshots the layout into a bitmap and sets it as the participant's
     * marker icon.
     */
    static class PictureRequestListener implements RequestListener<Drawable> {
        UserTarget2D userTarget;
        View iconView;

        public PictureRequestListener(UserTarget2D target, View iconView) {
            this.userTarget = target;
            this.iconView = iconView;
        }

        @Override
        public boolean onLoadFailed(
                GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Returning false lets Glide apply its error drawable; the marker keeps its previous
            // icon.
            return false;
        }

        @Override
        public boolean onResourceReady(
                Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean b) {
            iconView.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            userTarget.getTargetMarker().setIcon(BitmapDescriptorFactory.fromView(iconView));
                        }
                    },
                    500);
            // Returning false lets Glide still put the drawable into the ImageView, which the
            // delayed snapshot then captures.
            return false;
        }
    }

    /**
     * Duplicate ids reuse their entry. Markers start with the default avatar until
     * updateRealTimeUserInfo supplies a portrait.
     */
    @Override
    public void initRealTimeUserInfo(List<String> userIds) {
        for (String userId : userIds) {
            UserTarget2D userTarget = createUserTargetById(userId);
            mUserTargetMap.put(userId, userTarget);
        }
    }

    @Override
    public void updateRealTimeUserInfo(UserInfo info) {
        updateUserInfo(info);
    }

    @Override
    public void addRealTimeUser(String userId) {
        // An id already present keeps its existing marker.
        UserTarget2D userTarget = createUserTargetById(userId);
        mUserTargetMap.put(userId, userTarget);
    }

    @Override
    public void removeRealTimeUser(String userId) {
        // Taking the entry out before removing its marker means a later position for this id
        // builds a fresh marker.
        UserTarget2D userTarget = mUserTargetMap.remove(userId);
        if (null != userTarget) {
            removeParticipantMarker(userTarget);
        }
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        if (userInfo != null) {
            updateUserInfo(userInfo);
        }
    }

    private void removeParticipantMarker(UserTarget2D userTarget) {
        userTarget.getTargetMarker().remove();
    }

    @Override
    public void updateParticipantMarker(final double lat, final double lng, final String userId) {
        // Posted to the MapView's queue so the map and participant map are touched from the UI
        // thread.
        mMapview.post(new Runnable() {
            @Override
            public void run() {
                UserTarget2D currentUserTarget = mUserTargetMap.get(userId);
                // An unknown id gets a marker on first position, and cached user info, if any, is
                // applied at once.
                if (null == currentUserTarget) {
                    currentUserTarget = createUserTargetById(userId);
                    mUserTargetMap.put(userId, currentUserTarget);
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
                    if (null != userInfo) {
                        updateUserInfo(userInfo);
                    }
                }
                currentUserTarget.getTargetMarker().setPosition(new LatLng(lat, lng));
                if (userId.equals(RongIMClient.getInstance().getCurrentUserId()) && !mHasAnimate) {
                    // A zero latitude or longitude counts as no position yet: (0.0, 116.4) is
                    // skipped and mHasAnimate stays false, so the one-time camera move waits for a
                    // real point.
                    if (lat == 0.0 || lng == 0.0) return;
                    // 移动地图
                    CameraUpdate locationUpdate = CameraUpdateFactory.changeLatLng(new LatLng(lat, lng));
                    mAMap.animateCamera(locationUpdate, null);
                    mHasAnimate = true;
                }
            }
        });
    }

    /**
     * Returns the existing entry if present; otherwise builds a 40 dp clickable avatar view for
     * the host UI and a separate marker from an inflated layout, both showing the default avatar.
     * Callers insert the result into mUserTargetMap themselves.
     */
    private UserTarget2D createUserTargetById(final String userId) {
        if (mUserTargetMap.get(userId) != null) {
            return mUserTargetMap.get(userId);
        }
        final UserTarget2D userTarget = new UserTarget2D();
        userTarget.setTargetView(new ImageView(mActivity));
        userTarget.getTargetView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LatLng latLng = null;
                // Looked up at click time, so tapping the avatar of a removed user does nothing.
                UserTarget2D userTarget = mUserTargetMap.get(userId);
                if (null != userTarget) {
                    latLng = userTarget.getTargetMarker().getPosition();
                }
                if (latLng != null) {
                    CameraUpdate locationUpdate = CameraUpdateFactory.changeLatLng(latLng);
                    mAMap.animateCamera(locationUpdate, null);
                }
            }
        });
        // Converts dp to pixels with rounding: density 3.0 gives 120 px and 6 px, density 1.5
        // gives 60 px and 3 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        int size = (int) (40 * density + 0.5f);
        int padding = (int) (2 * density + 0.5f);
        // 默认圆形
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(size, size);
        userTarget.getTargetView().setLayoutParams(params);
        userTarget.getTargetView().setPadding(padding, padding, padding, padding);
        // ImageView
        setAvatar(userTarget.getTargetView(), null, null);

        View markIconView =
                LayoutInflater.from(mActivity).inflate(R.layout.rc_location_realtime_marker_icon, null);
        // icon1 holds the locator pin, which differs for the current user and others; icon holds
        // the avatar.
        ImageView markIcon = markIconView.findViewById(android.R.id.icon1);
        ImageView avatarView = markIconView.findViewById(android.R.id.icon);
        setAvatar(avatarView, null, null);
        // Marker setting
        if (userId.equals(RongIMClient.getInstance().getCurrentUserId())) {
            markIcon.setImageResource(R.drawable.rc_location_rt_loc_myself);
        } else {
            markIcon.setImageResource(R.drawable.rc_location_rt_loc_other);
        }

        // The icon is a bitmap snapshot of the view taken now, so later changes to the view only
        // show after a new snapshot is set. No position is given; updateParticipantMarker sets it.
        MarkerOptions options = new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromView(markIconView));
        userTarget.setTargetMarker(mAMap.addMarker(options));

        return userTarget;
    }

    /**
     * A null URL shows the fallback drawable, the placeholder shows during loading and the error
     * drawable on failure, all the same default avatar; images are circle-cropped.
     */
    private void setAvatar(ImageView imageView, String imageUrl, RequestListener<Drawable> listener) {

        Glide.with(imageView)
                .load(imageUrl)
                .placeholder(R.drawable.rc_location_realtime_default_avatar)
                .fallback(R.drawable.rc_location_realtime_default_avatar)
                .error(R.drawable.rc_location_realtime_default_avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .addListener(listener)
                .into(imageView);
    }

    /**
     * Acts only on users already in the map. The avatar view is updated in place, while the marker
     * needs a freshly inflated layout whose loaded avatar PictureRequestListener snapshots into
     * the marker icon. A null portrait falls back to the default avatar.
     */
    private void updateUserInfo(UserInfo userInfo) {
        String userId = userInfo.getUserId();
        UserTarget2D userTarget = mUserTargetMap.get(userId);
        if (null != userTarget) {
            String portrait = userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString();
            setAvatar(userTarget.getTargetView(), portrait, null);

            // Marker icon
            View markerIconView =
                    LayoutInflater.from(mActivity).inflate(R.layout.rc_location_realtime_marker_icon, null);
            ImageView avatarView = markerIconView.findViewById(android.R.id.icon);
            ImageView markIconView = markerIconView.findViewById(android.R.id.icon1);
            PictureRequestListener listener = null;
            if (userId.equals(RongIMClient.getInstance().getCurrentUserId())) {
                markIconView.setImageResource(R.drawable.rc_location_rt_loc_myself);
            } else {
                markIconView.setImageResource(R.drawable.rc_location_rt_loc_other);
            }
            listener = new PictureRequestListener(userTarget, markerIconView);
            setAvatar(avatarView, portrait, listener);
        }
    }

    @Override
    public View getRealTimeUserAvatar(String userId) {
        // Returns null for an id with no entry.
        UserTarget2D userTarget = mUserTargetMap.get(userId);
        if (null != userTarget) {
            return userTarget.getTargetView();
        } else {
            return null;
        }
    }

    /**
     * Only the finished camera move is acted on; in-progress changes are ignored.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {}

    /**
     * Only reverse geocoding is requested, so forward-geocode results are ignored.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {}
}
