/*
 * Holds the phone login page's views found by id: two inputs, the agree check box, the protocol
 * text, the login button and a top layout. It binds no data. The owning page reads and wires these
 * fields itself. mapBindings fills seven slots from the id table, and the flag methods only keep
 * the bind cycle going: invalidateAll sets 0x2, and executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.proxy.gsougreen.R;

/**
 * The phone login page: phone and code inputs, agreement check box with its protocol text, and
 * the login button.
 */
public class ActivityLoginPageBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No include, so every view comes from the id table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 follow this table, and slot 0 is the root. That gives the seven slots passed to
    // mapBindings below.
    sViewsWithIds.put(R.id.top_layout, 1);
    sViewsWithIds.put(R.id.btn_login, 2);
    sViewsWithIds.put(R.id.cb_agree, 3);
    sViewsWithIds.put(R.id.et_code, 4);
    sViewsWithIds.put(R.id.et_phone, 5);
    sViewsWithIds.put(R.id.tv_protocol, 6);
  }

  public final LinearLayout topLayout;

  public final Button btnLogin;

  public final CheckBox cbAgree;

  public final EditText etCode;

  public final EditText etPhone;

  public final TextView tvProtocol;

  private final LinearLayout mboundView0;

  /** Every bit set: all bindings are pending until the first executeBindings. */
  private long dirtyFlags = -1L;

  public ActivityLoginPageBinding(DataBindingComponent bindingComponent, View root) {
    // The count passed here must cover the highest slot in the id table, 6, plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityLoginPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.topLayout = (LinearLayout) bindings[1];
    this.btnLogin = (Button) bindings[2];
    this.cbAgree = (CheckBox) bindings[3];
    this.etCode = (EditText) bindings[4];
    this.etPhone = (EditText) bindings[5];
    this.tvProtocol = (TextView) bindings[6];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 and schedules the first pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Nothing is bound; the pass only clears the flags.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending only from invalidateAll until the next pass runs.
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the only bit this binding ever sets.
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
