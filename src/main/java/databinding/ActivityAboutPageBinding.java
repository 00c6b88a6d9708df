/*
 * Holds the about page's views and binds one value, the e-mail text, from an InitEntity. The
 * static tables tell mapBindings to collect seven views into an array, and the private constructor
 * casts each slot into a field. setInfo marks bit 0x1 dirty and invalidateAll marks 0x2; each then
 * asks for a rebind. executeBindings later takes and clears those bits, writes the text into
 * mboundView2 and runs the included title bar's bindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.proxy.gsougreen.R;
import com.tt.txjsq.entity.InitEntity;

/**
 * The about page: title bar, agreement and privacy links, the e-mail row (showing the config's
 * e-mail, bound from {@code info}) and the online-service row.
 */
public class ActivityAboutPageBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots. Slot 0, the root, contains the view_title include, which lands in slot 1 as a
    // nested binding.
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
    // Views found by id go to slots 3 to 6. Slot 2 has no id entry here and becomes mboundView2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_email, 3);
    sViewsWithIds.put(R.id.layout_service, 4);
    sViewsWithIds.put(R.id.tv_privacy, 5);
    sViewsWithIds.put(R.id.tv_user_agreement, 6);
  }

  public final ViewTitleBinding titleBar;

  private final TextView mboundView2;

  public final LinearLayout layoutEmail;

  public final TextView layoutService;

  public final TextView tvPrivacy;

  public final TextView tvUserAgreement;

  private final LinearLayout mboundView0;

  protected InitEntity mInfo;

  /** Every bit set: all bindings are pending until the first executeBindings. */
  private long dirtyFlags = -1L;

  public ActivityAboutPageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityAboutPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.titleBar = (ViewTitleBinding) bindings[1];
    setContainedBinding(this.titleBar);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.layoutEmail = (LinearLayout) bindings[3];
    this.layoutService = (TextView) bindings[4];
    this.tvPrivacy = (TextView) bindings[5];
    this.tvUserAgreement = (TextView) bindings[6];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the initial flags with 0x2 and schedules the first pass, so the e-mail row is
    // written once even if setInfo is never called.
    invalidateAll();
  }

  public void setInfo(InitEntity info) {
    this.mInfo = info;
    synchronized (this) {
      // Bit 0x1 marks a changed variable. The lock pairs with the read-and-clear in
      // executeBindings, so a set made while a pass runs is kept for the next pass.
      this.dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public InitEntity getInfo() {
    return mInfo;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are read and cleared in one locked step. A bit set after this step survives and
    // triggers another pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    InitEntity info = mInfo;
    String text2 = null;
    // Either bit, 0x1 from setInfo or 0x2 from invalidateAll, rebinds the text. After construction
    // the flags are 0x2 and info is null, so text2 stays null and null text is set. After
    // setInfo(e) the flags are 0x1 and the view shows e.getEmail().
    if ((dirtyFlags & 0x3L) != 0L && info != null) {
      text2 = info.getEmail();
    }
    if ((dirtyFlags & 0x3L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView2, text2);
    }
    // The title bar's pending bindings run in the same pass as this binding's own.
    executeBindingsOn(titleBar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending while this binding has any dirty bit or the included title bar still has work.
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
      // Plain assignment, not OR: a pending 0x1 is replaced. That loses nothing, because 0x2 alone
      // also rebinds the text.
      this.dirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered: the variable is a plain entity.
    return false;
  }
}
