/*
 * Defines error codes as enum constants, each pairing a numeric code with a message. valueOf(int)
 * turns a raw code back into its constant and falls back to UNKNOWN when nothing matches.
 */
package cn.rongcloud.whiteboard.sdk.model;

import cn.rongcloud.whiteboard.sdk.utils.WbLog;

public class IRCWBEnum {
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        UNKNOWN_ERROR(1, "unknown error"),
        /**
         * Several constants carry an empty message, so getMessage() returns an empty string for
         * them.
         */
        RC_WB_REQUEST_PARAMETER_ERROR(100001, ""),

        RC_WB_APP_UNAVAILABLE(100006, "App not available"),
        RC_WB_APP_KEY_ERROR(100007, ""),
        RC_WB_APP_TOKEN_NOT_EMPTY(100008, ""),
        RC_WB_APP_KEY_NOT_EMPTY(100009, ""),
        RC_WB_APP_TOKEN_ILLEGAL(100010, ""),
        RC_WB_WHITEBOARD_SERVICE_NOT_ENABLED(100011, "Whiteboard service is not enabled."),

        //The resource server is not ready yet
        RC_WB_RESOURCE_SERVER_NOT_READY(100017, "The resource server is not ready yet"),
        RC_WB_CLIENT_NOT_INIT(300001, "Please init first."),
        RC_WB_INVALID_PARAMETER(300002, "the parameter is error."),

        RC_WB_NAVI_HTTP_ERROR(300003, ""),

        RC_WB_NODE_NOT_FOUND(300004, ""),

        RC_WB_JOIN_ROOM_HTTP_FAILED(300005, ""),

        RC_WB_JOIN_ROOM_FAILED(300006, ""),

        RC_WB_PLAY_VIDEO_HTTP_FAILED(300007, ""),

        RC_WB_PLAY_VIDEO_FAILED(300008, ""),
        RC_WB_QUIT_ROOM_HTTP_FAILED(300009, ""),
        RC_WB_QUIT_ROOM_OPERATION_FAILED(300010, "")
        ;
        public int code;
        public String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        /**
         * Linear search over values(): 300002 yields RC_WB_INVALID_PARAMETER, while an unlisted
         * code such as 42 is logged and mapped to UNKNOWN rather than null. This method overloads
         * the built-in valueOf(String) by parameter type, so an int argument selects this one.
         */
        public static ErrorCode valueOf(int code) {
            for (ErrorCode e : ErrorCode.values()) {
                if (code == e.getValue()) {
                    return e;
                }
            }
            WbLog.d("ErrorCode", "valueOf,ErrorCode:" + code);
            return ErrorCode.UNKNOWN;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

}
