/*
 * Static helpers that hand either a Drawable or a resource id to Glide, which center-crops the
 * image into the given ImageView. Glide.with(iv) binds each request to that view's lifecycle.
 */
package com.proxy.gsougreen.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public static void loadDrawable(ImageView iv, Drawable d) {
        Glide.with(iv)
                .load(d)
                .centerCrop()
                .into(iv);
    }

    /**
     * Passing the id as an int makes Glide load it as an Android resource rather than treating it
     * as a URL or file.
     */
    public static void loadResource(ImageView iv, int resId) {
        Glide.with(iv)
                .load(resId)
                .centerCrop()
                .into(iv);
    }
}
