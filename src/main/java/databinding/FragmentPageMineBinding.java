/*
 * Binds the mine tab's layout, which declares no data variables. The constructor runs mapBindings
 * over the inflated root. That returns an array with the root FrameLayout in slot 0 and the seven
 * text views in the slots that sViewsWithIds gives their ids, and the constructor casts each slot
 * into a field for the fragment to fill and wire up. Because nothing is bound, executeBindings
 * only resets the dirty flags, and whoever holds the binding sets all texts and listeners.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.proxy.gsougreen.R;

/**
 * The mine tab: the user's mobile and VIP state, and the orders, about, real-name,
 * account-cancellation and sign-out entries.
 */
public class FragmentPageMineBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;

  /**
   * Maps each view id to its array slot. Every slot from 1 to 7 must match a cast in the
   * constructor, and the size 8 handed to mapBindings must exceed the highest slot.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_mobile, 1);
    sViewsWithIds.put(R.id.tv_vip, 2);
    sViewsWithIds.put(R.id.tv_orders, 3);
    sViewsWithIds.put(R.id.tv_about, 4);
    sViewsWithIds.put(R.id.tv_real_name, 5);
    sViewsWithIds.put(R.id.tv_cancel, 6);
    sViewsWithIds.put(R.id.tv_logout, 7);
  }

  public final TextView tvMobile;

  public final TextView tvVip;

  public final TextView tvOrders;

  public final TextView tvAbout;

  public final TextView tvRealName;

  public final TextView tvCancel;

  public final TextView tvLogout;

  private final FrameLayout mboundView0;

  /** Every bit set: all bindings are pending until the first executeBindings. */
  private long dirtyFlags = -1L;

  public FragmentPageMineBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentPageMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tvMobile = (TextView) bindings[1];
    this.tvVip = (TextView) bindings[2];
    this.tvOrders = (TextView) bindings[3];
    this.tvAbout = (TextView) bindings[4];
    this.tvRealName = (TextView) bindings[5];
    this.tvCancel = (TextView) bindings[6];
    this.tvLogout = (TextView) bindings[7];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view, so the library can find the binding again
    // from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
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
      // Only bit 0x2 is set here, and it replaces the all-ones start value during construction;
      // hasPendingBindings then reports true until executeBindings zeroes the flags.
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered: there is no variable.
    return false;
  }
}
