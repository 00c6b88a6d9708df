/*
 * Holds the main page's two views, the tab bar (a CommonTabLayout) and the ViewPager2. The owning
 * page wires them together. mapBindings fills three slots: the root and two ids. No data is bound,
 * so a bind pass only clears the flags that invalidateAll set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.CommonTabLayout;
import com.proxy.gsougreen.R;

/**
 * The main page: the pager of the home, VIP and mine tabs over the tab bar.
 */
public class ActivityMainPageBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map the tab bar to slot 1 and the pager to slot 2, and the root takes slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab, 1);
    sViewsWithIds.put(R.id.viewpager, 2);
  }

  public final CommonTabLayout tab;

  public final ViewPager2 viewpager;

  private final LinearLayout mboundView0;

  /** Every bit set: all bindings are pending until the first executeBindings. */
  private long dirtyFlags = -1L;

  public ActivityMainPageBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root plus the two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityMainPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tab = (CommonTabLayout) bindings[1];
    this.viewpager = (ViewPager2) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 and schedules a first pass that only clears them.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // No variable or include, so the pass clears the flags and does nothing else.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True only between invalidateAll and the next pass.
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The only bit this binding sets.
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
