/* Stand-in for RongCloud IMKit 5.x io.rong.imkit.userinfo.RongUserInfoManager (not served by any registry): only the members this app calls. */
package io.rong.imkit.userinfo;

import android.text.TextUtils;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> cache = new HashMap<>();
    private UserDataProvider.UserInfoProvider provider;
    private boolean cacheUserInfo;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /** An app start (IMCenter.init): no provider and nothing cached yet. */
    public void reset() {
        cache.clear();
        provider = null;
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
        this.cacheUserInfo = isCacheUserInfo;
    }

    /** Cached info, else the provider's answer (cached under its own user id when caching is on). */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = cache.get(userId);
        if (info != null || provider == null) {
            return info;
        }
        info = provider.getUserInfo(userId);
        if (info != null && cacheUserInfo) {
            cache.put(info.getUserId(), info);
        }
        return info;
    }

    /** Stores the info; open screens redraw when it differs from what was cached. */
    public void refreshUserInfoCache(UserInfo info) {
        if (info == null) {
            return;
        }
        UserInfo old = cache.put(info.getUserId(), info);
        if (old == null || !TextUtils.equals(old.getName(), info.getName())
                || !TextUtils.equals(String.valueOf(old.getPortraitUri()), String.valueOf(info.getPortraitUri()))) {
            IMCenter.getInstance().refreshMessage(null);
        }
    }
}
