/*
 * Holds a title bar above a WebView, both used by the page that owns them. mapBindings fills three
 * slots: the root, the view_title include and the web view. Bind passes clear this binding's flags
 * and forward to the included title. Invalidation always marks both this binding and the title.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.proxy.gsougreen.R;

/**
 * The web page (also the pay page): title bar over the web view.
 */
public class ActivityWebviewBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Root slot 0 holds the view_title include, which becomes slot 1 as a nested binding.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    // The web view is found by web_html_notice and placed in slot 2.
    sViewsWithIds.put(R.id.web_html_notice, 2);
  }

  public final ViewTitleBinding titleLayout;

  public final WebView webHtmlNotice;

  private final LinearLayout mboundView0;

  /** Every bit set: all bindings are pending until the first executeBindings. */
  private long dirtyFlags = -1L;

  public ActivityWebviewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.titleLayout = (ViewTitleBinding) bindings[1];
    // Registers the title as a contained binding, so the forwarding calls below reach it.
    setContainedBinding(this.titleLayout);
    this.webHtmlNotice = (WebView) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 and schedules the first pass, which binds the title bar.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Nothing here binds to the web view; only the title bar's bindings run.
    executeBindingsOn(titleLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // Pending also while the included title has work left.
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x2L;
    }
    // The title is invalidated too, so one rebind request refreshes both.
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered: there is no variable.
    return false;
  }
}
