/* Stand-in for RongCloud IMKit 5.x io.rong.imkit.userinfo.UserDataProvider (not served by any registry): only the members this app calls. */
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {

    public interface UserInfoProvider {
        /** Answers from what the app has now; a later answer goes through refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }
}
