/* Stand-in for RongCloud IMKit 5.x io.rong.imkit.utils.PermissionCheckUtil (not served by any registry): only the members the vendor location kit calls. */
package io.rong.imkit.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionCheckUtil {
    /** True when every one of the permissions is granted. */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
