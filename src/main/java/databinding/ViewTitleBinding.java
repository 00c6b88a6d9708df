/*
 * Binds the shared title bar layout, which declares no variables. The root RelativeLayout sits in
 * slot 0 and is public as layoutTitle, so screens that include the bar can pad it below the status
 * bar. The back ImageView and the title TextView sit in slots 1 and 2 by id. Screens set the title
 * text and the back click themselves, and executeBindings only clears the flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.proxy.gsougreen.R;

/**
 * The txjsq title bar (included by the screens): the bar itself, which the screens push below
 * the status bar, its back button ({@code R.id.iv_title_back}) and its title.
 */
public class ViewTitleBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_title_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
  }

  public final RelativeLayout layoutTitle;

  public final ImageView ivTitleBack;

  public final TextView tvTitle;

  /** Every bit set: all bindings are pending until the first executeBindings. */
  private long dirtyFlags = -1L;

  public ViewTitleBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root plus the two ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ivTitleBack = (ImageView) bindings[1];
    this.tvTitle = (TextView) bindings[2];
    this.layoutTitle = (RelativeLayout) bindings[0];
    // Clears the root's binding tag after mapping, and setRootTag next links the root to this
    // binding.
    this.layoutTitle.setTag(null);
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
