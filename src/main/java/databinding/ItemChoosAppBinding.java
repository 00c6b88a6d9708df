/*
 * Binds one row of the app-list dialog to an AppInfoBean. The row code calls setItem, which stores
 * the bean, raises bit 0x1 and schedules a pass, and the constructor's invalidateAll raises bit
 * 0x2. executeBindings runs its work when either bit of mask 0x3 is set and writes only the app
 * name into the text view in slot 2. The icon and switch are public so the adapter can set them
 * itself.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.proxy.gsougreen.R;
import com.tt.txjsq.entity.AppInfoBean;

/**
 * One app of the app-list dialog: icon, name (bound from {@code item}) and its switch.
 */
public class ItemChoosAppBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_img, 1);
    // Slot 2, the name view, has no entry here: mapBindings finds it through its binding tag,
    // which the constructor then clears.
    sViewsWithIds.put(R.id.iv_switch, 3);
  }

  public final ImageView appImg;

  private final TextView mboundView2;

  public final ImageView ivSwitch;

  private final LinearLayout mboundView0;

  protected AppInfoBean mItem;

  /** Every bit set: all bindings are pending until the first executeBindings. */
  private long dirtyFlags = -1L;

  public ItemChoosAppBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemChoosAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.appImg = (ImageView) bindings[1];
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.ivSwitch = (ImageView) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setItem(AppInfoBean item) {
    this.mItem = item;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    // requestRebind schedules the pass instead of running it, so code that needs the name shown at
    // once must call executePendingBindings.
    requestRebind();
  }

  public AppInfoBean getItem() {
    return mItem;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    AppInfoBean item = mItem;
    String text2 = null;
    if ((dirtyFlags & 0x3L) != 0L && item != null) {
      text2 = item.getName();
    }
    // This check sits outside the null check, so a null item still writes null and clears a name
    // that a recycled row would otherwise keep. For example, setItem(null) leaves the flags at
    // 0x1, 0x1 & 0x3 is 1, text2 stays null and the view is emptied.
    if ((dirtyFlags & 0x3L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView2, text2);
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
