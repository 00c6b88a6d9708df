/*
 * Binds one line row to a LineInfoEntity. mapBindings returns four slots: the plain root View,
 * plus the title TextView, the selection View and the speed ImageView found by id. Only the title
 * is bound, from getTitle, while the selection view and speed image are public so the adapter can
 * change them per row. setItem raises bit 0x1 and invalidateAll raises bit 0x2, and a pass over
 * mask 0x3 writes the title, or null when there is no item.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.proxy.gsougreen.R;
import com.tt.txjsq.entity.LineInfoEntity;

/**
 * One line of the line page: its title (bound from {@code item}), the selection mark and the
 * speed image, in the layout item_line_txjsq (the mapper's item_line, renamed: the gsougreen
 * mapper names a layout item_line too, and is asked first).
 */
public class ItemLineBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line_name, 1);
    sViewsWithIds.put(R.id.select_view, 2);
    sViewsWithIds.put(R.id.speed_img, 3);
  }

  public final TextView lineName;

  public final View selectView;

  public final ImageView speedImg;

  /**
   * The root is typed as a plain View, so this class depends on nothing but the root being a view.
   */
  private final View mboundView0;

  protected LineInfoEntity mItem;

  /** Every bit set: all bindings are pending until the first executeBindings. */
  private long dirtyFlags = -1L;

  public ItemLineBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The title view is both a public field and the bound target, so text set on it directly is
    // overwritten at the next pass.
    this.lineName = (TextView) bindings[1];
    this.selectView = (View) bindings[2];
    this.speedImg = (ImageView) bindings[3];
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setItem(LineInfoEntity item) {
    this.mItem = item;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public LineInfoEntity getItem() {
    return mItem;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    LineInfoEntity item = mItem;
    String text1 = null;
    // For example, an item whose title is T puts T into text1, while a null item leaves text1 null
    // and the view is emptied.
    if ((dirtyFlags & 0x3L) != 0L && item != null) {
      text1 = item.getTitle();
    }
    if ((dirtyFlags & 0x3L) != 0L) {
      TextViewBindingAdapter.setText(this.lineName, text1);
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
