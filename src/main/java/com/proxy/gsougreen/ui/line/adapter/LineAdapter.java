/*
 * Binds each ServerLineBean into an item_line row through data binding. It marks the row whose sn
 * equals GlobalState.selectedLineSn as selected, and shows the line's delay as text next to a
 * signal icon chosen from that delay.
 */
package com.proxy.gsougreen.ui.line.adapter;

import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.bean.ServerLineBean;
import com.proxy.gsougreen.config.GlobalState;
import com.proxy.gsougreen.databinding.ServerLineItemBinding;

import java.util.List;

public class LineAdapter extends BaseQuickAdapter<ServerLineBean, BaseDataBindingHolder<ServerLineItemBinding>> {

    public LineAdapter(List<ServerLineBean> serverLineBeans) {
        super(R.layout.item_line, serverLineBeans);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ServerLineItemBinding> holder, ServerLineBean data) {
        // A null binding leaves the row unbound.
        ServerLineItemBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setLine(data);
            binding.executePendingBindings();
            // Selection is decided on each bind by comparing sn with GlobalState.selectedLineSn,
            // so the highlight only moves when rows are bound again.
            binding.nameView.setSelected(data.getSn().equals(GlobalState.selectedLineSn));
            binding.statusView.setText(String.valueOf(data.getDelayTime()));
            //不在以下区间的延迟也使用该图标
            int signalIcon = R.mipmap.ic_signal_good;
            if (data.getDelayTime() >= 0 && data.getDelayTime() <= 200) {
                signalIcon = R.mipmap.ic_signal_good;
            } else if (data.getDelayTime() > 200 && data.getDelayTime() <= 300) {
                signalIcon = R.mipmap.ic_signal_fair;
            } else if (data.getDelayTime() > 300 && data.getDelayTime() <= 350) {
                signalIcon = R.mipmap.ic_signal_slow;
            } else if (data.getDelayTime() > 350 && data.getDelayTime() <= 400) {
                signalIcon = R.mipmap.ic_signal_poor;
            }
            // Checked after the range chain, so a delay of -1 always shows ic_signal_none and
            // overrides the default.
            if (data.getDelayTime() == -1) {
                signalIcon = R.mipmap.ic_signal_none;
            }
            Drawable drawable = getContext().getResources().getDrawable(signalIcon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            // setCompoundDrawables draws with the bounds set above rather than the intrinsic size,
            // and places the icon to the left of the delay text.
            binding.statusView.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
