/*
 * Binds each entry of the about list through data binding, then picks between a text value and an
 * icon for the row. Rows with an empty URL show the text, and rows with a URL show the icon.
 */
package com.proxy.gsougreen.ui.mine.adapter;

import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.bean.AboutBean;
import com.proxy.gsougreen.databinding.AboutItemBinding;

import java.util.List;

public class AboutAdapter extends BaseQuickAdapter<AboutBean.ListBean, BaseDataBindingHolder<AboutItemBinding>> {

    public AboutAdapter(List<AboutBean.ListBean> list) {
        super(R.layout.item_about, list);
    }

    @Override
    protected void convert(BaseDataBindingHolder<AboutItemBinding> holder, AboutBean.ListBean item) {
        AboutItemBinding binding = holder.getDataBinding();
        // If the holder's layout produced no binding, the row is left unbound.
        if (ObjectUtils.isNotEmpty(binding)) {
            binding.setItem(item);
            // executePendingBindings applies the new item at once, so a recycled row is not drawn
            // with the old data for a frame.
            binding.executePendingBindings();
            // Both views are always set, one visible and one gone, so a recycled row never keeps
            // the other row's state.
            if (item.getUrl().isEmpty()) {
                binding.valueText.setVisibility(View.VISIBLE);
                binding.imageIcon.setVisibility(View.GONE);
            } else {
                binding.valueText.setVisibility(View.GONE);
                binding.imageIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
