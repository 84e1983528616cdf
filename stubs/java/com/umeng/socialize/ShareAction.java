/* Stand-in for Umeng U-Share 7.x (com.umeng.umsdk:share-core, not served by any registry): only the members this app calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The share service stand-in: share() does not reach any other app. It records the share in
 * SHARES (read by tests) and reports onStart then onResult to the callback on the main looper.
 */
public class ShareAction {
    /** Every share made, oldest first. Tests read and clear it. */
    public static final List<ShareAction> SHARES = Collections.synchronizedList(new ArrayList<ShareAction>());

    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        SHARES.add(this);
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(platform);
                callback.onResult(platform);
            }
        });
    }

    public Activity getActivity() {
        return activity;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /** The UMImage or UMWeb (UMMin) given to withMedia. */
    public Object getMedia() {
        return media;
    }
}
