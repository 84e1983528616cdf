/*
 * Room-joining configuration that is read-only once built and can be created only through its
 * Builder. newBuilder takes the six required values, and the Builder constructor rejects any empty
 * string or null role with IllegalArgumentException before storing them. minutes is optional and
 * is range-checked when set. build() copies the values into a new RoomConfig, which exposes
 * getters only.
 */
package cn.rongcloud.whiteboard.sdk.model;

import android.text.TextUtils;

/**
 * 加入房间、录制等配置参数
 */
public class RoomConfig {

    /**
     * Upper bound enforced by minutes(int). The exception text repeats 10000, so the two must
     * change together.
     */
    private static final int MAX_MINUTES_LIMIT = 10000;

    private String appKey;
    private String token;
    private String roomId;
    private String userName;
    private String userId;
    /**
     * Stays 0 when minutes(int) is never called; because that method rejects 0, a value of 0 means
     * not set.
     */
    private int minutes;
    private Role role;

    private RoomConfig() {
    }

    /**
     * Role comes fourth here, before userName and userId, matching the Builder constructor's
     * parameter order.
     */
    public static Builder newBuilder(String appKey, String token, String roomId, Role role, String userName,
                                     String userId) {
        return new Builder(appKey, token, roomId, role, userName, userId);
    }


    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public int getMinutes() {
        return minutes;
    }

    public Role getRole() {
        return role;
    }



    public static final class Builder {
        private final String appKey;
        private final String token;
        private final String roomId;
        private final String userName;
        private final String userId;
        private final Role role;
        private int minutes;

        /**
         * Validation runs before any field is assigned, so a bad argument throws and no Builder is
         * returned.
         */
        private Builder(String appKey, String token, String roomId, Role role, String userName, String userId) {
            checkParams(appKey, token, roomId, role, userName, userId);
            this.appKey = appKey;
            this.token = token;
            this.roomId = roomId;
            this.role = role;
            this.userName = userName;
            this.userId = userId;
        }


        /**
         * Accepts 1 through 10000 inclusive: 0 or -5 throw, 10000 passes and 10001 throws. A later
         * call replaces an earlier value.
         */
        public Builder minutes(int minutes) {
            if (minutes <= 0) {
                throw new IllegalArgumentException("The minutes must be greater than 0.");
            }
            if (minutes > MAX_MINUTES_LIMIT) {
                throw new IllegalArgumentException("The maximum number of minutes is 10000.");
            }
            this.minutes = minutes;
            return this;
        }

        /**
         * Checks run in the order appKey, token, roomId, role, userName, userId, and only the
         * first failure is reported. TextUtils.isEmpty treats both null and "" as empty, but a
         * whitespace-only string passes.
         */
        private void checkParams(String appKey, String token, String roomId, Role role, String userName, String userId) {
            if (TextUtils.isEmpty(appKey)) {
                throw new IllegalArgumentException("The appKey cannot be empty.");
            }
            if (TextUtils.isEmpty(token)) {
                throw new IllegalArgumentException("The token cannot be empty.");
            }
            if (TextUtils.isEmpty(roomId)) {
                throw new IllegalArgumentException("The roomId cannot be empty.");
            }
            if (role == null) {
                throw new IllegalArgumentException("The role cannot be null.");
            }
            if (TextUtils.isEmpty(userName)) {
                throw new IllegalArgumentException("The userName cannot be empty.");
            }
            if (TextUtils.isEmpty(userId)) {
                throw new IllegalArgumentException("The userId cannot be empty.");
            }
        }

        /**
         * Returns a new RoomConfig on each call. Because the constructor already validated the
         * required fields, every built config has non-empty strings and a non-null role.
         */
        public RoomConfig build() {
            RoomConfig roomConfig = new RoomConfig();
            roomConfig.token = this.token;
            roomConfig.appKey = this.appKey;
            roomConfig.roomId = this.roomId;
            roomConfig.role = this.role;
            roomConfig.userName = this.userName;
            roomConfig.userId = this.userId;
            roomConfig.minutes = this.minutes;
            return roomConfig;
        }
    }

}
