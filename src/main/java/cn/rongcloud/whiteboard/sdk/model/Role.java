/*
 * Enumerates room roles, each with an integer type and a string value, and resolves a type code
 * back to its role.
 */
package cn.rongcloud.whiteboard.sdk.model;

import cn.rongcloud.whiteboard.sdk.utils.WbLog;

/**
 * Role
 */
public enum Role {
    PRESENTER(1, "presenter"),
    VIEWER(2, "viewer"),
    RECORD(3, "record");

    private static final String TAG = Role.class.getCanonicalName();

    int type;
    String value;

    Role(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public int type() {
        return this.type;
    }

    /**
     * An unmatched code such as 0 or 4 is logged and resolves to RECORD, so callers never receive
     * null.
     */
    public static Role valueOf(int type) {
        for (Role r : Role.values()) {
            if (type == r.type) {
                return r;
            }
        }
        WbLog.d(TAG, "valueOf,Role:" + type);
        return Role.RECORD;
    }
}
