/*
 * Binds each AppInfoBean row of the app picker list: the generated binding receives the item, the
 * switch view mirrors the item's check flag, and the icon Drawable is loaded through Glide with a
 * center crop and 6-unit rounded corners. AppListDialog flips an item's check flag and then calls
 * notifyDataSetChanged, and convert reads the flag again on every rebind.
 */
package com.tt.txjsq.page.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.proxy.gsougreen.R
import com.tt.txjsq.entity.AppInfoBean
import databinding.ItemChoosAppBinding as ItemChooseAppBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import transform.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ChooseAppAdapter(data: MutableList<AppInfoBean>) :
    BaseQuickAdapter<AppInfoBean, BaseDataBindingHolder<ItemChooseAppBinding>>(R.layout.item_choos_app, data) {

    /**
     * The request loads a Drawable, not a URL. Glide applies the transforms in the order given, so
     * the corners are rounded on the already cropped image.
     */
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
        holder: BaseDataBindingHolder<ItemChooseAppBinding>,
        item: AppInfoBean
    ) {
        val binding = holder.dataBinding
        // If the holder carries no binding, the whole row is skipped.
        if (binding != null) {
            //按当前位置设置缓存数量
            recyclerView.setItemViewCacheSize(holder.bindingAdapterPosition)
            // Flushing right after setItem applies the layout's bound fields now, before the
            // switch state and icon are set by hand below.
            binding.setItem(item)
            binding.executePendingBindings()

            // This is set on every bind, so a recycled row never keeps the selection state of the
            // previous item.
            binding.ivSwitch.isSelected = item.check
            val imgView = binding.appImg

            loadRoundedIcon(imgView, item.icon, 6f)
        }
    }
}
