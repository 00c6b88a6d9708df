/*
 * Binds AppInfoBean rows much like ChooseAppAdapter, but with no switch. The binding gets the
 * item, pending bindings are flushed, and the icon Drawable is loaded through Glide with a center
 * crop and 16-unit rounded corners. The icon view is tagged with the item's package name, so code
 * that holds a row's image view can tell which app it shows.
 */
package com.tt.txjsq.page.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.proxy.gsougreen.R
import com.tt.txjsq.entity.AppInfoBean
import databinding.ItemHomeAppBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import transform.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class HomeSelectAppAdapter(data: MutableList<AppInfoBean>) :
    BaseQuickAdapter<AppInfoBean, BaseDataBindingHolder<ItemHomeAppBinding>>(
        R.layout.item_home_app,
        data
    ) {

    private fun loadRoundedIcon(view: ImageView, url: Drawable, radiis: Float) {
        Glide.with(view.context)
            .load(url)
            .transform(CenterCrop(), RoundedCorners(view.context, radiis))
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .into(view)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemHomeAppBinding>,
        item: AppInfoBean
    ) {
        val binding = holder.dataBinding
        if (binding != null) {
            //按当前位置设置缓存数量
            recyclerView.setItemViewCacheSize(holder.bindingAdapterPosition)
            binding.setItem(item)
            binding.executePendingBindings()

            val imgView = binding.appImg

            // The tag is rewritten on each bind, so a recycled view carries the package name of
            // its current item rather than an earlier one.
            imgView.tag = item.packageName

            // The radius is 16 here, against 6 in the picker list, so these icons are drawn
            // rounder.
            loadRoundedIcon(imgView, item.icon, 16f)
        }
    }
}
