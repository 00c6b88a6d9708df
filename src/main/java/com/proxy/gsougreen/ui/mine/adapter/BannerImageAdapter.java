/*
 * Feeds banner entries to a carousel as full-size images. onCreateHolder builds a bare ImageView
 * in code, and onBindView loads each entry's image URL into it with Glide.
 */
package com.proxy.gsougreen.ui.mine.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.proxy.gsougreen.bean.BannersBean;
import com.proxy.gsougreen.ui.ImageViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<BannersBean, ImageViewHolder> {

    public BannerImageAdapter(List<BannersBean> list) {
        super(list);
    }

    @Override
    public void onBindView(ImageViewHolder holder, BannersBean data, int position, int size) {
        // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on disk.
        // Pages shown again as the banner cycles can then load from the cache.
        Glide.with(holder.itemView).load(data.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Match-parent size with center crop fills the whole banner page without distortion,
        // trimming the edges when the aspect ratios differ.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }
}
