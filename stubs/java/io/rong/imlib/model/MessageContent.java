/* Stand-in for RongCloud IMLib 5.x io.rong.imlib.model.MessageContent (not served by any registry): only the members this app calls. */
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every message body. A subclass carries a @MessageTag, encodes itself to bytes with
 * encode() and has a public (byte[]) constructor that decodes those bytes; the in-memory IM server
 * stores the bytes and rebuilds the content through that constructor.
 */
public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private boolean destruct;
    private long destructTime;
    private String extra;

    public MessageContent() {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    public long getDestructTime() {
        return destructTime;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The attached user info as {"id","name","portrait"}, or null when there is none. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            if (!TextUtils.isEmpty(userInfo.getName())) {
                json.put("name", userInfo.getName());
            }
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        String id = json.optString("id");
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String portrait = json.optString("portrait");
        return new UserInfo(id, json.optString("name"), TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
    }
}
