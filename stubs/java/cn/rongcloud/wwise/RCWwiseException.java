/* Stand-in for the RongCloud Wwise voice-effect plugin class cn.rongcloud.wwise.RCWwiseException (not in the tree, not served): only the members the vendor files call. */
package cn.rongcloud.wwise;

public class RCWwiseException extends Exception {
    private final int code;

    public RCWwiseException(int code) {
        super("wwise error " + code);
        this.code = code;
    }

    public RCWwiseException(RCWwiseError error) {
        super("wwise error " + error.getCode() + " (" + error.name() + ")");
        this.code = error.getCode();
    }

    public int getCode() {
        return code;
    }
}
