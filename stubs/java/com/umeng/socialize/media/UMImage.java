/* Stand-in for Umeng U-Share 7.x (com.umeng.umsdk:share-core, not served by any registry): only the members this app calls. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to share: a URL or path (String), a drawable resource id (Integer) or a Bitmap. */
public class UMImage {
    private final Object source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }

    /** Read by tests: what the image was made from. */
    public Object getSource() {
        return source;
    }
}
