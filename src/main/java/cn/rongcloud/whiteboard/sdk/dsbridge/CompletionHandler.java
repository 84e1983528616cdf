/*
 * Lets an implementer finish with or without a return value, or report interim progress values.
 */
package cn.rongcloud.whiteboard.sdk.dsbridge;

public interface CompletionHandler<T> {
    void complete();

    void complete(T retValue);

    /**
     * @param value progress value
     */
    void setProgressData(T value);
}
