/* Stand-in for the RongCloud whiteboard SDK class cn.rongcloud.whiteboard.sdk.IRCWBCallback (not in the tree, not served): only the members the vendor files use. */
package cn.rongcloud.whiteboard.sdk;

import android.graphics.Bitmap;

import cn.rongcloud.whiteboard.sdk.model.IRCWBEnum;
import cn.rongcloud.whiteboard.sdk.model.PermissionType;

public interface IRCWBCallback {
    interface ResultCallback {
        void onSuccess();

        void onError(IRCWBEnum.ErrorCode errorCode);
    }

    interface GetVideoPlayUrlCallback {
        void onSuccess();

        void onError(IRCWBEnum.ErrorCode errorCode);
    }

    interface GetVideoPlayUrlWrapCallback {
        void onSuccess(String webUrl);

        void onError(int code);
    }

    interface PermissionChangeListener {
        void onPermissionChange(PermissionType type);
    }

    interface RoomStatusListener {
        void onRoomQuit();

        void onRoomException(int code, String reason);

        void onCaptureEnd(Bitmap bitmap);
    }

    interface RecordStatusListener {
        void onRecordStart();

        void onRecordEnd(String url);
    }
}
