/*
 * Carries the parameters for joining a room, which Gson serializes under the JSON keys named in
 * the @SerializedName annotations. Every field is a String except user. Values are set either
 * through the setters or through the nested Builder, whose build() copies each field onto a new
 * instance through those same setters. Nothing is validated or defaulted, so any field left unset
 * stays null.
 */
package cn.rongcloud.whiteboard.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written with ObjectOutputStream or passed where a
 * Serializable is expected.
 */
public class JoinRoomParamInfo implements Serializable {

    /**
     * The annotation fixes the JSON key apart from the field name, so renaming a field leaves the
     * wire format unchanged, while editing an annotation changes it.
     */
    @SerializedName("outTradeNo")
    private String outTradeNo;
    @SerializedName("ownerId")
    private String ownerId;
    @SerializedName("ownerName")
    private String ownerName;
    @SerializedName("name")
    private String name;
    @SerializedName("serverId")
    private String serverId;
    @SerializedName("eventNotifyUrl")
    private String eventNotifyUrl;
    @SerializedName("saveInterval")
    private String saveInterval;
    /**
     * Held as a String, unlike the int minutes in RoomConfig, so Gson writes it as a JSON string
     * and no range check applies here.
     */
    @SerializedName("minutes")
    private String minutes;
    @SerializedName("points")
    private String points;
    /**
     * The JSON key is "ACType" while the field, accessors and builder method use acType, so
     * anything reading the JSON must use the annotation's spelling.
     */
    @SerializedName("ACType")
    private String acType;
    /**
     * Key, field, accessors and builder method all share this spelling; renaming the Java members
     * does not change the JSON key unless the annotation changes too.
     */
    @SerializedName("maxPageSzie")
    private String maxPageSzie;
    @SerializedName("defaultBgColor")
    private String defaultBgColor;
    @SerializedName("defaultPenColor")
    private String defaultPenColor;
    @SerializedName("laserPen")
    private String laserPen;
    @SerializedName("delayMinutes")
    private String delayMinutes;
    @SerializedName("ext")
    private String ext;
    @SerializedName("fileName")
    private String fileName;
    /**
     * Serialized as a nested JSON object under "user"; Java serialization of this class succeeds
     * only if User itself implements Serializable.
     */
    @SerializedName("user")
    private User user;

    /**
     * Shortcut to Builder.aJoinRoomParamInfo(); both return a fresh builder with every field null.
     */
    public static Builder newBuilder() {
        return Builder.aJoinRoomParamInfo();
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    /**
     * The setters are public, so an instance stays mutable after build(), and any holder of a
     * shared instance can change it.
     */
    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getEventNotifyUrl() {
        return eventNotifyUrl;
    }

    public void setEventNotifyUrl(String eventNotifyUrl) {
        this.eventNotifyUrl = eventNotifyUrl;
    }

    public String getSaveInterval() {
        return saveInterval;
    }

    public void setSaveInterval(String saveInterval) {
        this.saveInterval = saveInterval;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getMaxPageSzie() {
        return maxPageSzie;
    }

    public void setMaxPageSzie(String maxPageSzie) {
        this.maxPageSzie = maxPageSzie;
    }

    public String getDefaultBgColor() {
        return defaultBgColor;
    }

    public void setDefaultBgColor(String defaultBgColor) {
        this.defaultBgColor = defaultBgColor;
    }

    public String getDefaultPenColor() {
        return defaultPenColor;
    }

    public void setDefaultPenColor(String defaultPenColor) {
        this.defaultPenColor = defaultPenColor;
    }

    public String getLaserPen() {
        return laserPen;
    }

    public void setLaserPen(String laserPen) {
        this.laserPen = laserPen;
    }

    public String getDelayMinutes() {
        return delayMinutes;
    }

    public void setDelayMinutes(String delayMinutes) {
        this.delayMinutes = delayMinutes;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns the stored User reference itself, so changes made through it affect this object.
     */
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getAcType() {
        return acType;
    }

    public void setAcType(String acType) {
        this.acType = acType;
    }


    /**
     * Fluent builder in which each method stores its argument and returns this, so calls chain.
     * The builder keeps its own copy of every field until build() runs.
     */
    public static final class Builder {
        private String outTradeNo;
        private String ownerId;
        private String ownerName;
        private String name;
        private String serverId;
        private String eventNotifyUrl;
        private String saveInterval;
        private String minutes;
        private String points;
        private String acType;
        private String maxPageSzie;
        private String defaultBgColor;
        private String defaultPenColor;
        private String laserPen;
        private String delayMinutes;
        private String ext;
        private String fileName;
        private User user;

        /**
         * The private constructor means builders come only from aJoinRoomParamInfo() or
         * JoinRoomParamInfo.newBuilder().
         */
        private Builder() {
        }

        public static Builder aJoinRoomParamInfo() {
            return new Builder();
        }

        /**
         * Calling the same method twice keeps the last value, and passing null clears an earlier
         * one.
         */
        public Builder outTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
            return this;
        }

        public Builder ownerId(String ownerId) {
            this.ownerId = ownerId;
            return this;
        }

        public Builder ownerName(String ownerName) {
            this.ownerName = ownerName;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder serverId(String serverId) {
            this.serverId = serverId;
            return this;
        }

        public Builder eventNotifyUrl(String eventNotifyUrl) {
            this.eventNotifyUrl = eventNotifyUrl;
            return this;
        }

        public Builder saveInterval(String saveInterval) {
            this.saveInterval = saveInterval;
            return this;
        }

        public Builder minutes(String minutes) {
            this.minutes = minutes;
            return this;
        }

        public Builder points(String points) {
            this.points = points;
            return this;
        }

        public Builder acType(String acType) {
            this.acType = acType;
            return this;
        }

        public Builder maxPageSzie(String maxPageSzie) {
            this.maxPageSzie = maxPageSzie;
            return this;
        }

        public Builder defaultBgColor(String defaultBgColor) {
            this.defaultBgColor = defaultBgColor;
            return this;
        }

        public Builder defaultPenColor(String defaultPenColor) {
            this.defaultPenColor = defaultPenColor;
            return this;
        }

        public Builder laserPen(String laserPen) {
            this.laserPen = laserPen;
            return this;
        }

        public Builder delayMinutes(String delayMinutes) {
            this.delayMinutes = delayMinutes;
            return this;
        }

        public Builder ext(String ext) {
            this.ext = ext;
            return this;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder user(User user) {
            this.user = user;
            return this;
        }

        /**
         * Creates a new instance on each call and copies all eighteen fields through the public
         * setters, so one builder can produce several independent objects. Unset fields stay null,
         * and Gson omits null fields by default when serializing.
         */
        public JoinRoomParamInfo build() {
            JoinRoomParamInfo joinRoomParamInfo = new JoinRoomParamInfo();
            joinRoomParamInfo.setOutTradeNo(outTradeNo);
            joinRoomParamInfo.setOwnerId(ownerId);
            joinRoomParamInfo.setOwnerName(ownerName);
            joinRoomParamInfo.setName(name);
            joinRoomParamInfo.setServerId(serverId);
            joinRoomParamInfo.setEventNotifyUrl(eventNotifyUrl);
            joinRoomParamInfo.setSaveInterval(saveInterval);
            joinRoomParamInfo.setMinutes(minutes);
            joinRoomParamInfo.setPoints(points);
            joinRoomParamInfo.setAcType(acType);
            joinRoomParamInfo.setMaxPageSzie(maxPageSzie);
            joinRoomParamInfo.setDefaultBgColor(defaultBgColor);
            joinRoomParamInfo.setDefaultPenColor(defaultPenColor);
            joinRoomParamInfo.setLaserPen(laserPen);
            joinRoomParamInfo.setDelayMinutes(delayMinutes);
            joinRoomParamInfo.setExt(ext);
            joinRoomParamInfo.setFileName(fileName);
            // Only the reference is copied, so every instance built from this builder shares the
            // same User object and sees later changes to it.
            joinRoomParamInfo.setUser(user);
            return joinRoomParamInfo;
        }
    }
}
