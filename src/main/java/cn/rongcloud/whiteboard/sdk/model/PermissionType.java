/*
 * Maps permission levels to integer status codes, and a lookup by code defaults to READONLY.
 */
package cn.rongcloud.whiteboard.sdk.model;

/**
 * 权限类型
 */
public enum PermissionType {
    READONLY(0),
    WRITEABLE(1);

    public int status;

    PermissionType(int status) {
        this.status = status;
    }

    /**
     * An unknown code such as 5 returns READONLY rather than null.
     */
    public static PermissionType valueOf(int status) {
        for (PermissionType pt : PermissionType.values()) {
            if (status == pt.status) {
                return pt;
            }
        }
        return PermissionType.READONLY;
    }
}
