/*
 * Binds each purchase record to its row, then fills two texts the binding does not set. One is a
 * payment-method label chosen from the pay type string; the other is a status label taken from the
 * pay status code.
 */
package com.proxy.gsougreen.ui.mine.adapter;

import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.bean.BuyRecordBean;
import com.proxy.gsougreen.databinding.BuyRecordItemBinding;

import java.util.List;

public class BuyRecordAdapter extends BaseQuickAdapter<BuyRecordBean, BaseDataBindingHolder<BuyRecordItemBinding>> {

    public BuyRecordAdapter(List<BuyRecordBean> list) {
        super(R.layout.item_buy_record, list);
    }

    @Override
    protected void convert(BaseDataBindingHolder<BuyRecordItemBinding> holder, BuyRecordBean item) {
        BuyRecordItemBinding binding = holder.getDataBinding();
        if (ObjectUtils.isNotEmpty(binding)) {
            binding.setRecord(item);
            binding.executePendingBindings();
            // The pay type is matched by substring, in order: "alipay" first, then "weixin" or
            // "wechat". Any other value, including an empty one, falls through to the last label.
            String str;
            if (item.getPayType().contains("alipay"))
                str = "支付宝支付";
            else if (item.getPayType().contains("weixin") || item.getPayType().contains("wechat"))
                str = "微信支付";
            else
                str = "苹果支付支付";
            binding.statusText.setText(str);
            // Status 1 reads as awaiting payment and shows the amount. Any other value reads as
            // paid and hides the amount.
            binding.nameText.setText(item.getPayStatus()==1? "待支付" : "支付成功");
            binding.amountText.setVisibility(item.getPayStatus()==1? View.VISIBLE: View.GONE);
        }
    }
}
