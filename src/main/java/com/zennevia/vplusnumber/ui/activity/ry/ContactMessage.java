/*
 * Defines a RongCloud message content of type "exchangeCard" that carries a card's name, avatar
 * URL, company, card id and position, plus a text, a send code and an extra value. The MessageTag
 * flags ask RongCloud to store the message and to count it as unread. It travels in two forms:
 * encode and the byte[] constructor turn it into and out of UTF-8 JSON, while writeToParcel and
 * the Parcel constructor, reached through CREATOR, pass it across Parcel boundaries. Each pair
 * must agree, by key name for JSON and by field order for the Parcel.
 */
package com.zennevia.vplusnumber.ui.activity.ry;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "exchangeCard", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ContactMessage extends MessageContent {
    /**
     * Required for Parcelable; each parcel is rebuilt through the Parcel constructor.
     */
    public static final Parcelable.Creator<ContactMessage> CREATOR = new Parcelable.Creator<ContactMessage>() {
        public ContactMessage createFromParcel(Parcel parcel) {
            return new ContactMessage(parcel);
        }

        public ContactMessage[] newArray(int size) {
            return new ContactMessage[size];
        }
    };
    private static final String TAG = "ContactMessage";
    /**
     * Every field starts as null and stays null when the caller or the JSON leaves it out.
     */
    private String name, avatar_url, company, bc_id, position, sendCode, extra;
    private String content;

    /**
     * Leaves every field null.
     */
    public ContactMessage() {

    }

    /**
     * @param name       联系人姓名。
     * @param content       内容
     * @param avatar_url 联系人头像地址
     * @param company       联系人公司名称。
     * @param bc_id       联系人 ID。
     * @param position         联系人职位。
     */
    public ContactMessage(String name, String content, String avatar_url, String company, String bc_id,  String position, String sendCode, String extra) {
        this.name = name;
        this.avatar_url = avatar_url;
        this.company = company;
        this.bc_id = bc_id;
        this.position = position;
        this.content = content;
        this.sendCode = sendCode;
        this.extra = extra;
    }

    /**
     * 创建名片消息。
     *
     * @param name       联系人姓名。
     * @param content       内容
     * @param avatar_url 联系人头像地址
     * @param company       联系人公司名称。
     * @param bc_id       联系人 ID。
     * @param position         联系人职位。
     */
    public static ContactMessage obtain(String name, String content, String avatar_url, String company, String bc_id,  String position, String sendCode, String extra) {
        // Arguments go in the constructor's order, with content second, right after name.
        return new ContactMessage(name, content, avatar_url, company, bc_id, position, sendCode, extra);
    }

    /**
     * Serializes to UTF-8 JSON. The keys must match those read by the byte[] constructor. name
     * passes through getEmotion first; a null name leaves the "name" key out.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Only name is run through getEmotion; content and the other values are written
            // unchanged.
            jsonObj.put("name", getEmotion(getName()));
            jsonObj.put("content", getContent());
            jsonObj.put("avatar_url", getAvatar_url());
            jsonObj.put("company", getCompany());
            jsonObj.put("bc_id", getBc_id());
            jsonObj.put("position", getPosition());
            jsonObj.put("sendCode", getSendCode());
            jsonObj.put("extra", getExtra());
            // The user entry is added only when MessageContent holds user info.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (Exception e) {
            // A failed put is logged, and the partly filled object is still encoded.
            Log.e(TAG, e.getMessage());
        }

        try {
            // UTF-8 is a charset every Java platform must support, so the null return below is not
            // reached in practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Counterpart of encode: each key is read only when present, so missing keys leave their
     * fields null. Text is not run back through getEmotion, so a received name keeps the
     * characters that encode produced.
     */
    public ContactMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("name"))
                setName(jsonObj.optString("name"));
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
            if (jsonObj.has("avatar_url"))
                setAvatar_url(jsonObj.optString("avatar_url"));
            if (jsonObj.has("company"))
                setCompany(jsonObj.optString("company"));
            if (jsonObj.has("bc_id"))
                setBc_id(jsonObj.optString("bc_id"));
            if (jsonObj.has("position"))
                setPosition(jsonObj.optString("position"));
            if (jsonObj.has("sendCode"))
                setSendCode(jsonObj.optString("sendCode"));
            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));
            if (jsonObj.has("user"))
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            // Invalid JSON is logged, and the message keeps whatever fields were set before the
            // error.
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: eight strings, the user info, the destruct
     * flag as 1 or 0, then the destruct time. A change to either side must be made to the other.
     */
    public ContactMessage(Parcel in) {
        setName(in.readString());
        setContent(in.readString());
        setAvatar_url(in.readString());
        setCompany(in.readString());
        setBc_id(in.readString());
        setPosition(in.readString());
        setSendCode(in.readString());
        setExtra(in.readString());
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
        dest.writeString(getContent());
        dest.writeString(getAvatar_url());
        dest.writeString(getCompany());
        dest.writeString(getBc_id());
        dest.writeString(getPosition());
        dest.writeString(getSendCode());
        dest.writeString(getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        // The boolean is written as an int, 1 for true and 0 for false, and the Parcel constructor
        // compares it with 1.
        ParcelUtils.writeToParcel(dest, (isDestruct() ? 1 : 0));
        ParcelUtils.writeToParcel(dest, getDestructTime());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Replaces each "[/uHEX]" token with the character for that code point, so "[/u41]" becomes
     * "A". Tokens that are not valid code points are kept as they are. CallPhone uses it too.
     */
    static String getEmotion(String content) {
        if (content == null) {
            return null;
        }

        // Group 1 holds the hex digits. A match needs at least one digit and the exact "[/u"
        // prefix, so "[/u]" and "[u41]" are left alone.
        Pattern mPattern = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher mMatcher = mPattern.matcher(content);
        StringBuffer mSbBuffer = new StringBuffer();
        while (mMatcher.find()) {
            int codePoint;
            try {
                // Digits too large for an int, as in "[/uFFFFFFFF]", throw here; -1 then fails the
                // validity check, so the token is kept.
                codePoint = Integer.parseInt(mMatcher.group(1), 16);
            } catch (NumberFormatException e) {
                codePoint = -1;
            }
            // Code points above 0x10FFFF, as in "[/u110000]", are kept as text; "[/u1F600]"
            // (128512) becomes two chars, a surrogate pair.
            String text = Character.isValidCodePoint(codePoint)
                    ? String.valueOf(Character.toChars(codePoint)) : mMatcher.group();
            // quoteReplacement keeps a "$" or "\" in the result literal, so "[/u24]" becomes "$"
            // instead of being read as a group reference.
            mMatcher.appendReplacement(mSbBuffer, Matcher.quoteReplacement(text));
        }
        // Copies the text after the last token, or the whole input when there is no token.
        mMatcher.appendTail(mSbBuffer);
        return mSbBuffer.toString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getBc_id() {
        return bc_id;
    }

    public void setBc_id(String bc_id) {
        this.bc_id = bc_id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSendCode() {
        return sendCode;
    }

    public void setSendCode(String sendCode) {
        this.sendCode = sendCode;
    }

    /**
     * Overrides the MessageContent accessors, so the base class reads and writes this class's
     * extra field, the one that encode and the parcel carry.
     */
    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }
}
