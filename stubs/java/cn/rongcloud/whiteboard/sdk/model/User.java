/* Stand-in for the RongCloud whiteboard SDK class cn.rongcloud.whiteboard.sdk.model.User (not in the tree, not served): only the members the vendor files use. */
package cn.rongcloud.whiteboard.sdk.model;

import java.io.Serializable;

/** A whiteboard user as the room server receives it (JSON: role, userName, userId). */
public class User implements Serializable {
    private final String role;
    private final String userName;
    private final String userId;

    public User(String role, String userName, String userId) {
        this.role = role;
        this.userName = userName;
        this.userId = userId;
    }
}
