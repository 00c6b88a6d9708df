/*
 * RecyclerView ViewHolder whose item view is itself an ImageView, exposed directly as imageView.
 */
package com.proxy.gsougreen.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageViewHolder(View itemView) {
        super(itemView);

        // The item view must be an ImageView; any other view throws ClassCastException here.
        imageView = (ImageView) itemView;
    }
}
