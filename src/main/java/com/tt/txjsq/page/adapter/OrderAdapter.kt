/*
 * Binds each OrderEntity to its row only by handing it to the generated binding. No views are set
 * in code here, so everything a row shows comes from the layout's own bindings to item.
 */
package com.tt.txjsq.page.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.proxy.gsougreen.R
import com.tt.txjsq.entity.OrderEntity
import databinding.ItemOderBinding

class OrderAdapter(data: MutableList<OrderEntity>) :
    BaseQuickAdapter<OrderEntity, BaseDataBindingHolder<ItemOderBinding>>(
        R.layout.item_oder,
        data
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemOderBinding>,
        item: OrderEntity
    ) {
        val binding = holder.dataBinding
        // When a holder has no binding, its row is left unbound.
        if (binding != null) {
            binding.executePendingBindings()
            binding.setItem(item)
        }
    }
}
