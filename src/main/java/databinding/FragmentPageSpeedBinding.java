/*
 * Binds the home tab's layout, which declares no variables. mapBindings walks the inflated root
 * once and yields a five-slot array: slot 0 is the root FrameLayout, and slots 1 to 4 are the line
 * text, the app RecyclerView, the choose-app text and the connect Button, found by the ids in
 * sViewsWithIds. The fragment uses these public fields to set texts, the adapter and click
 * listeners, while executeBindings has no expressions to evaluate and only clears the flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.proxy.gsougreen.R;

/**
 * The home tab: the chosen line (tap to choose), the chosen apps with the button that
 * opens the app list, and the connect button.
 */
public class FragmentPageSpeedBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;

  /**
   * The slot numbers here are the indices the constructor casts, so adding a view takes a new id
   * entry, a new cast and a larger count in the mapBindings call.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_line, 1);
    sViewsWithIds.put(R.id.rv_apps, 2);
    sViewsWithIds.put(R.id.tv_choose_app, 3);
    sViewsWithIds.put(R.id.btn_connect, 4);
  }

  public final TextView tvLine;

  public final RecyclerView rvApps;

  public final TextView tvChooseApp;

  public final Button btnConnect;

  private final FrameLayout mboundView0;

  /** Every bit set: all bindings are pending until the first executeBindings. */
  private long dirtyFlags = -1L;

  public FragmentPageSpeedBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentPageSpeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tvLine = (TextView) bindings[1];
    this.rvApps = (RecyclerView) bindings[2];
    this.tvChooseApp = (TextView) bindings[3];
    this.btnConnect = (Button) bindings[4];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      // Marks a rebind as pending; with no expressions, the scheduled pass just sets the flags
      // back to zero.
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
