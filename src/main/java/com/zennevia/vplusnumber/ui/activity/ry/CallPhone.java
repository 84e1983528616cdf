/*
 * Defines a custom chat message of type "phoneMsg" that carries a contact card: name, company, two
 * phone numbers, two ids and an extra string. It can be built in three ways: from plain values
 * through the constructor or obtain before sending, from the JSON bytes that encode produces when
 * a message is received, or from a Parcel when it is passed between components. encode and the
 * byte constructor use the same JSON keys. writeToParcel and the Parcel constructor use the same
 * field order, so the two pairs must be changed together.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name that receivers use to match this class; the flags make the
 * message count toward unread totals and be stored locally.
 */
@MessageTag(value = "phoneMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CallPhone extends MessageContent {
    private static final String TAG = "CallPhone";

    private String name;//姓名
    private String company;//公司
    private String extra;
    /**
     * CallPhoneProvider dials phone when the card's call button is pressed, and quotes userPhone
     * in the "leave my number" reply.
     */
    private String phone;//工作电话/用户电话
    private String userPhone;//用户电话/工作电话
    /**
     * bc_id and user_bc_id are both posted to the exchange-card check before a call is allowed.
     */
    private String bc_id;
    private String user_bc_id;

    /**
     * Leaves every field null; the other constructors fill it in.
     */
    public CallPhone() {

    }

    public CallPhone(String name, String company, String phone, String userPhone,String bc_id, String user_bc_id, String extra) {
        this.name = name;
        this.company = company;
        this.phone = phone;
        this.userPhone = userPhone;
        this.bc_id = bc_id;
        this.user_bc_id = user_bc_id;
        this.extra = extra;
    }

    /**
     * Takes extra as the last argument, after the two ids, which is not the order the fields are
     * declared in.
     */
    public static CallPhone obtain(String name, String company, String phone, String userPhone,String bc_id, String user_bc_id,String extra) {

        return new CallPhone(name, company, phone, userPhone,bc_id, user_bc_id, extra);
    }

    /**
     * 构造函数，传入 json 内容，初始化自定义的消息内容
     *
     * @param data json 内容
     */
    public CallPhone(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Keys missing from the JSON leave their fields null. If parsing throws, the error is
        // logged and only the fields read before the failure are kept; for example,
        // {"name":"A","company":"B"} sets name and company and leaves the other five null.
        try {

            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("name")) {
                setName(jsonObj.optString("name"));
            }
            if (jsonObj.has("company")) {
                setCompany(jsonObj.optString("company"));
            }
            if (jsonObj.has("phone")) {
                setPhone(jsonObj.optString("phone"));
            }
            if (jsonObj.has("userPhone")) {
                setUserPhone(jsonObj.optString("userPhone"));
            }
            if (jsonObj.has("bc_id")) {
                setBc_id(jsonObj.optString("bc_id"));
            }
            if (jsonObj.has("user_bc_id")) {
                setUser_bc_id(jsonObj.optString("user_bc_id"));
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
            // The nested "user" object is turned into the sender info held by the base class.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }


        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * 将消息内容编码为 json 字节。
     *
     * @return UTF-8 编码的 json 内容
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {

            // Only name goes through ContactMessage.getEmotion before it is written; the other
            // values are written exactly as they are held.
            jsonObj.put("name", ContactMessage.getEmotion(getName()));
            jsonObj.put("company", getCompany());
            jsonObj.put("phone", getPhone());
            jsonObj.put("userPhone", getUserPhone());
            jsonObj.put("bc_id", getBc_id());
            jsonObj.put("user_bc_id", getUser_bc_id());
            jsonObj.put("extra", getExtra());

            // The "user" key is written only when the base class holds user info.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if UTF-8 encoding throws.
        return null;
    }

    /**
     * Reads in the order writeToParcel writes: seven strings, the user info, the destruct flag and
     * the destruct time; reordering one side alone shifts every later field.
     */
    public CallPhone(Parcel in) {

        setName(in.readString());
        setCompany(in.readString());
        setPhone(in.readString());
        setUserPhone(in.readString());
        setBc_id(in.readString());
        setUser_bc_id(in.readString());
        setExtra(in.readString());
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        // The flag is stored as an int, so 1 means true and any other value means false.
        setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(in));

    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
        dest.writeString(getCompany());
        dest.writeString(getPhone());
        dest.writeString(getUserPhone());
        dest.writeString(getBc_id());
        dest.writeString(getUser_bc_id());
        dest.writeString(getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, (isDestruct() ? 1 : 0));
        ParcelUtils.writeToParcel(dest, getDestructTime());

    }

    /**
     * Required by Parcelable; rebuilds messages through the Parcel constructor.
     */
    public static final Creator<CallPhone> CREATOR = new Creator<CallPhone>() {

        @Override
        public CallPhone createFromParcel(Parcel source) {
            return new CallPhone(source);
        }

        @Override
        public CallPhone[] newArray(int size) {
            return new CallPhone[size];
        }
    };

    /**
     * 获取姓名
     */
    public String getName() {
        return name;
    }

    /**
     * 设置姓名
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取公司
     */
    public String getCompany() {
        return company;
    }

    /**
     * 设置公司
     */
    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Overrides the base accessors, so extra is kept in this class's own field and goes through
     * this class's JSON and parcel code.
     */
    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * 获取电话
     */
    public String getPhone() {
        return phone;
    }

    /**
     * 设置电话
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 用户电话
     */
    public String getUserPhone() {
        return userPhone;
    }

    /**
     * 设置用户电话
     */
    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getBc_id() {
        return bc_id;
    }

    public void setBc_id(String bc_id) {
        this.bc_id = bc_id;
    }

    public String getUser_bc_id() {
        return user_bc_id;
    }

    public void setUser_bc_id(String user_bc_id) {
        this.user_bc_id = user_bc_id;
    }
}
