/*
 * Single-method callback that receives a returned value of type T.
 */
package cn.rongcloud.whiteboard.sdk.dsbridge;

public interface OnReturnValue<T> {
    /**
     * onValue 返回后回调方法
     */
    public void onValue(T retValue);
}
