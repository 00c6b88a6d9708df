/*
 * Binds each message to its row purely through data binding. The layout's message variable is set
 * and applied at once, no view is touched in code, and a holder without a binding is skipped.
 */
package com.proxy.gsougreen.ui.mine.adapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.bean.MessageBean;
import com.proxy.gsougreen.databinding.MessageItemBinding;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseDataBindingHolder<MessageItemBinding>> {

    public MessageAdapter(List<MessageBean> list) {
        super(R.layout.item_message, list);
    }

    @Override
    protected void convert(BaseDataBindingHolder<MessageItemBinding> holder, MessageBean item) {
        MessageItemBinding binding = holder.getDataBinding();
        if (ObjectUtils.isNotEmpty(binding)) {
            binding.setMessage(item);
            binding.executePendingBindings();
        }
    }
}
