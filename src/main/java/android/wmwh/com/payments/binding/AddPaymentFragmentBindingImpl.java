package android.wmwh.com.payments.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.wmwh.com.payments.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class AddPaymentFragmentBindingImpl extends AbstractAddPaymentFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Index 0 holds the root view and the ids below take 1 to 9, so the array size passed to mapBindings
   * is 10.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final ConstraintLayout rootConstraintLayout;
  /**
   * All bits set at start, so hasPendingBindings() reports pending work until executeBindings()
   * clears it.
   */
  private long mDirtyFlags = -1L;

  // View id -> index in the bindings array
  static {
    sViewsWithIds.put(R.id.card_layout, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.payment_list, 3);
    sViewsWithIds.put(R.id.subtitle_text, 4);
    sViewsWithIds.put(R.id.container_layout, 5);
    sViewsWithIds.put(R.id.footer_text, 6);
    sViewsWithIds.put(R.id.cancel_button, 7);
    sViewsWithIds.put(R.id.summary_layout, 8);
    sViewsWithIds.put(R.id.pay_button, 9);
  }

  public AddPaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
  }

  private AddPaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
    // The arguments follow the superclass parameter order, not the indices. For example,
    // containerLayout is index 5 and payButton is index 9.
    super(component, view, 0, (ConstraintLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[4],
         (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[8], (RecyclerView) bindings[3],
         (Button) bindings[7], (Button) bindings[9], (TextView) bindings[6]);
    this.rootConstraintLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared once the binding has been built from it.
    this.rootConstraintLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Set under the lock so that hasPendingBindings() sees the change before requestRebind() runs.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
