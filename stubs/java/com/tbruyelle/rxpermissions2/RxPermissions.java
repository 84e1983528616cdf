/* Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2, not served by any registry): only the members this app calls. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Reports each permission's current grant state (ContextCompat.checkSelfPermission); it does not
 * show the system dialog. The app asks again itself when a permission is refused.
 */
public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits one Permission per name, in order, then completes. */
    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> result = new ArrayList<>();
        for (String name : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
            result.add(new Permission(name, granted));
        }
        return Observable.fromIterable(result);
    }
}
