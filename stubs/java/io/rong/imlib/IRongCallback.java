/* Stand-in for RongCloud IMLib 5.x io.rong.imlib.IRongCallback (not served by any registry): only the members this app calls. */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        /** The message is stored locally and has its uid, sender and sent time. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
