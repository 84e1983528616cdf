/* Stand-in for the RongCloud Wwise voice-effect plugin class cn.rongcloud.wwise.RCWwiseError (not in the tree, not served): only the members the vendor files call. */
package cn.rongcloud.wwise;

/** Result codes; the native library returns these numbers (and 2 for a bad argument, 3 for process before startProcess). */
public enum RCWwiseError {
    success(0),
    unInit(1);

    private final int code;

    RCWwiseError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
