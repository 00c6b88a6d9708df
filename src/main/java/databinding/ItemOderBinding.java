/*
 * Binds one order row to an OrderEntity: the title, creation time and amount go into three private
 * text views, and no view of the row is exposed. No view has an id in the mapping, so mapBindings
 * finds all four slots, root included, through their binding tags, and the constructor clears each
 * tag. setItem raises bit 0x1 and invalidateAll raises bit 0x2, and each pass on mask 0x3 rewrites
 * all three texts together.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.tt.txjsq.entity.OrderEntity;

/**
 * One order: title, creation time and amount, all bound from {@code item}.
 */
public class ItemOderBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // This is null because every slot comes from a binding tag rather than a view id; the count 4
    // still sizes the array.
    sViewsWithIds = null;
  }

  private final TextView mboundView1;

  private final TextView mboundView2;

  private final TextView mboundView3;

  private final LinearLayout mboundView0;

  /**
   * This is the row's only input, and since the views are private, outside code changes the row
   * only through setItem.
   */
  protected OrderEntity mItem;

  /** Every bit set: all bindings are pending until the first executeBindings. */
  private long dirtyFlags = -1L;

  public ItemOderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemOderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setItem(OrderEntity item) {
    this.mItem = item;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public OrderEntity getItem() {
    return mItem;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    OrderEntity item = mItem;
    String text1 = null;
    String text2 = null;
    String text3 = null;
    if ((dirtyFlags & 0x3L) != 0L && item != null) {
      text1 = item.getTitle();
      text2 = item.getCreate_time();
      // A null amount stays null instead of becoming the text "null", which String.valueOf of a
      // null object would give; any other amount is shown in its own string form.
      text3 = item.getMoney() == null ? null : String.valueOf(item.getMoney());
    }
    // With no item, all three views are cleared together.
    if ((dirtyFlags & 0x3L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView1, text1);
      TextViewBindingAdapter.setText(this.mboundView2, text2);
      TextViewBindingAdapter.setText(this.mboundView3, text3);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered: the variable is a plain entity.
    return false;
  }
}
