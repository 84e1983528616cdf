/* Stand-in for RongCloud IMLib 5.x io.rong.message.TextMessage (not served by any registry): only the members this app calls. */
package io.rong.message;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TextMessage extends MessageContent {
    private static final String TAG = "TextMessage";
    private String content;

    private TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public TextMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content");
            if (json.has("extra")) {
                setExtra(json.optString("extra"));
            }
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public TextMessage(Parcel in) {
        content = in.readString();
        setExtra(in.readString());
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public String getContent() {
        return content;
    }

    /**
     * Only content, extra and user go into the JSON here; the IMLib class also writes the
     * mentioned-users info of a message with @ mentions and reads it back when decoding.
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            if (!TextUtils.isEmpty(getExtra())) {
                json.put("extra", getExtra());
            }
            if (getJSONUserInfo() != null) {
                json.put("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<TextMessage> CREATOR = new Creator<TextMessage>() {
        @Override
        public TextMessage createFromParcel(Parcel source) {
            return new TextMessage(source);
        }

        @Override
        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };
}
