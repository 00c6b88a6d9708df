/*
 * Holds the account-cancellation page's views for the page that owns it; this binding sets no data
 * on them. mapBindings fills five slots from the tables below and the constructor casts them into
 * public fields. executeBindings only clears the dirty flags and runs the included title bar's
 * bindings, so that include is the only thing a bind pass updates.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.proxy.gsougreen.R;

/**
 * The account-cancellation page: title bar, privacy link, cancel and confirm buttons.
 */
public class ActivityCancelPageBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots. Root slot 0 holds the view_title include at slot 1, bound as its own nested
    // binding.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
    // Ids place the cancel button, confirm button and privacy text in slots 2, 3 and 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_cancel, 2);
    sViewsWithIds.put(R.id.btn_confirm, 3);
    sViewsWithIds.put(R.id.tv_privacy, 4);
  }

  public final ViewTitleBinding titleBar;

  public final Button btnCancel;

  public final Button btnConfirm;

  public final TextView tvPrivacy;

  private final LinearLayout mboundView0;

  /** Every bit set: all bindings are pending until the first executeBindings. */
  private long dirtyFlags = -1L;

  public ActivityCancelPageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityCancelPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.titleBar = (ViewTitleBinding) bindings[1];
    // Makes the title bar a contained binding of this one, which executeBindingsOn and the pending
    // checks below rely on.
    setContainedBinding(this.titleBar);
    this.btnCancel = (Button) bindings[2];
    this.btnConfirm = (Button) bindings[3];
    this.tvPrivacy = (TextView) bindings[4];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 and schedules the first pass, which is what runs the title bar's
    // initial bindings.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The copy is never read. Clearing the flags is what lets hasPendingBindings return false
      // after this pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    executeBindingsOn(titleBar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending if this binding is dirty or the included title bar still has work.
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The title bar is invalidated as well, so the next pass rebinds both.
      this.dirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered: there is no variable.
    return false;
  }
}
