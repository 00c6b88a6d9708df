/*
 * Holds the real-name dialog's views: four inputs, the send-code text, an image close button and
 * the submit button. They sit under a LinearLayout root. The dialog reads the inputs and wires the
 * buttons itself, so this binding binds no data. mapBindings fills eight slots from the id table,
 * and the flag methods only run the empty bind cycle.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.proxy.gsougreen.R;

/**
 * The real-name dialog: phone, SMS code (with its send button), name and ID-card inputs, close
 * and submit.
 */
public class DialogRealNameBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No include, so every view comes from the id table below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 1 to 7 in this order, with slot 0 the root. The close button is cast to
    // ImageView, so its layout view must be one.
    sViewsWithIds.put(R.id.btn_close, 1);
    sViewsWithIds.put(R.id.btn_submit, 2);
    sViewsWithIds.put(R.id.et_code, 3);
    sViewsWithIds.put(R.id.et_name, 4);
    sViewsWithIds.put(R.id.et_name_code, 5);
    sViewsWithIds.put(R.id.et_phone, 6);
    sViewsWithIds.put(R.id.tv_send_code, 7);
  }

  public final ImageView btnClose;

  public final Button btnSubmit;

  public final EditText etCode;

  public final EditText etName;

  public final EditText etNameCode;

  public final EditText etPhone;

  public final TextView tvSendCode;

  private final LinearLayout mboundView0;

  /** Every bit set: all bindings are pending until the first executeBindings. */
  private long dirtyFlags = -1L;

  public DialogRealNameBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root plus the seven ids. The count must grow if an id is added to the
    // table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogRealNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.btnClose = (ImageView) bindings[1];
    this.btnSubmit = (Button) bindings[2];
    this.etCode = (EditText) bindings[3];
    this.etName = (EditText) bindings[4];
    this.etNameCode = (EditText) bindings[5];
    this.etPhone = (EditText) bindings[6];
    this.tvSendCode = (TextView) bindings[7];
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
      // Pending only between invalidateAll and the next pass.
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the only bit this binding sets.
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
