package com.tt.txjsq.page.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.proxy.gsougreen.R
import com.tt.txjsq.entity.AppInfoBean
import databinding.ItemHomeAppBinding
import m0.j_2
import s0.i_2
import transform.RoundedCorners
import u0.d_2

/**
 * Shows chosen apps as rounded icons; each bind resets icon and tag because views are recycled.
 */
class HomeSelectAppAdapter(data: MutableList<AppInfoBean>) :
    BaseQuickAdapter<AppInfoBean, BaseDataBindingHolder<ItemHomeAppBinding>>(
        R.layout.item_home_app,
        data
    ) {

    private fun loadRoundedIcon(view: ImageView, url: Drawable, radiis: Float) {
        Glide.with(view.context)
            .load(url)
            .h0(i_2(), RoundedCorners(view.context, radiis))
            .transition(d_2.h(500))
            .f(j_2.a)
            .g()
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
            binding.k()

            val imgView = binding.appImg

            // Stores the package name on the view, so code holding only the view can read which
            // app it shows.
            imgView.tag = item.packageName

            // Without this a recycled view could keep another app's icon until a new one loads.
            loadRoundedIcon(imgView, item.icon, 16f)
        }
    }
}
