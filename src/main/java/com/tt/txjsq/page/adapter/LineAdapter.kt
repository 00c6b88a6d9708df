/*
 * Binds LineInfoEntity rows. The binding receives the item, the select view mirrors the item's
 * isSelect flag, and the item's img URL is loaded with Glide into the speed image. A single mipmap
 * serves as both placeholder and error image, so the default icon shows while a load is pending
 * and after it fails.
 */
package com.tt.txjsq.page.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.proxy.gsougreen.R
import com.tt.txjsq.entity.LineInfoEntity
import databinding.ItemLineBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class LineAdapter(data: MutableList<LineInfoEntity>) :
    BaseQuickAdapter<LineInfoEntity, BaseDataBindingHolder<ItemLineBinding>>(
        R.layout.item_line_txjsq,
        data
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemLineBinding>,
        item: LineInfoEntity
    ) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.executePendingBindings()
            binding.setItem(item)

            // This is reset on every bind, so a recycled row does not keep the selection of
            // another line.
            binding.selectView.isSelected = item.isSelect

            loadImage(
                binding.speedImg,
                item.img,
                R.mipmap.ic_speed_default
            )
        }
    }

    /**
     * imageView is forced non-null with !!, so a null view throws NullPointerException before any
     * request starts. The options add placeholder, error and full disk caching on top of the
     * centerCrop set on the builder.
     */
    fun loadImage(imageView: ImageView?, url: String?, resid: Int) {
        val options = RequestOptions().placeholder(resid).error(resid).diskCacheStrategy(
            DiskCacheStrategy.ALL
        )
        Glide.with(imageView!!)
            .load(url)
            .centerCrop()
            .apply(options)
            .into(imageView)

    }
}
