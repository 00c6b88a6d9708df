/*
 * Binds each MineBean to an item_mine row through data binding, then loads the bean's image
 * resource into the row's type_image view.
 */
package com.proxy.gsougreen.ui.main.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.bean.MineBean;
import com.proxy.gsougreen.databinding.MineItemBinding;
import com.proxy.gsougreen.image.ImageLoader;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<MineBean, BaseDataBindingHolder<MineItemBinding>> {

  private static final int LAYOUT = R.layout.item_mine;

  public MineAdapter(List<MineBean> data) {
    super(LAYOUT, data);
  }

  @Override
  protected void convert(BaseDataBindingHolder<MineItemBinding> holder, MineBean item) {
    MineItemBinding binding = holder.getDataBinding();
    if (binding == null) {
      return;
    }
    binding.setMineBean(item);
    // Applies the new bean at once rather than at the next frame, so a recycled row does not show
    // the previous item's values.
    binding.executePendingBindings();
    ImageLoader.loadResource(holder.getView(R.id.type_image), item.getRes());
  }

}
