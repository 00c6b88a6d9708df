/*
 * Shows each app from a list of section beans as one data-bound item_smart row, binding the
 * AppBean and then loading its icon drawable into the icon view.
 */
package com.proxy.gsougreen.ui.mode.adapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.bean.AppSectionBean;
import com.proxy.gsougreen.databinding.AppItemBinding;
import com.proxy.gsougreen.image.ImageLoader;

import java.util.List;

public class SmartAdapter  extends BaseQuickAdapter<AppSectionBean, BaseDataBindingHolder<AppItemBinding>> {

    public SmartAdapter(List<AppSectionBean> data) {
        super(R.layout.item_smart, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<AppItemBinding> holder, AppSectionBean item) {
        AppItemBinding binding = holder.getDataBinding();
        if (ObjectUtils.isNotEmpty(binding)) {
            binding.setAppBean(item.getApp());
            // executePendingBindings applies the new bean at once, so a recycled row does not keep
            // the previous app's values until the next frame.
            binding.executePendingBindings();
            ImageLoader.loadDrawable(binding.iconImage, item.getApp().getIcon());
        }
    }
}
