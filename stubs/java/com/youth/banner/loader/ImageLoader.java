/* Stand-in for youth Banner 1.4.x (com.youth.banner:banner, not served by any registry): only the members this app calls. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Base for the app's image loaders: each page is a plain ImageView that displayImage fills. */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
