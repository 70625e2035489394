package android.raywenderlich.com.login.binding;

import android.raywenderlich.com.login.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public class LoginWithEmailFragmentBindingImpl extends AbstractLoginWithEmailFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Index 0 holds the root view and the ids below take 1 to 4, so the array size passed to mapBindings is 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final ScrollView rootScrollView;
  /**
   * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() resets it.
   */
  private long mDirtyFlags = -1L;

  // View id -> index in the bindings array
  static {
    sViewsWithIds.put(R.id.email_edit_text, 1);
    sViewsWithIds.put(R.id.password_edit_text, 2);
    sViewsWithIds.put(R.id.second_button, 3);
    sViewsWithIds.put(R.id.first_button, 4);
  }

  public LoginWithEmailFragmentBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding
        .mapBindings(component, view, 5, sIncludes, sViewsWithIds));
  }

  private LoginWithEmailFragmentBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
    // The order differs from the indices: firstButton is index 4 and secondButton is index 3.
    super(component, view, 0, (AppCompatEditText) bindings[1], (Button) bindings[4], (Button) bindings[3],
         (AppCompatEditText) bindings[2]);
    this.rootScrollView = (ScrollView) bindings[0];
    // The root's tag is cleared once the binding has been built from it.
    this.rootScrollView.setTag(null);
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
