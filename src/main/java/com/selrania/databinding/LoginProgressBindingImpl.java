/*
 * Fills four slots from the login progress layout and casts them into the parent's constructor
 * arguments, keeping the FrameLayout root privately. The layout has no variables, so binding only
 * moves the dirty flag: invalidateAll sets it to 1 and executeBindings clears it.
 */
package com.selrania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.droidsoft.onfwa.R;

public class LoginProgressBindingImpl extends LoginProgressBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.login_container, 1);
    // The view with id progressContainer fills slot 2, which becomes the public progressContainer
    // field.
    sViewsWithIds.put(R.id.progressContainer, 2);
    sViewsWithIds.put(R.id.progress_circular, 3);
  }
  /**
   * Root view from slot 0, held only so its mapping tag can be cleared.
   */
  private final FrameLayout rootLayout;

  /**
   * Set to -1 so the binding reads as pending before its first execution.
   */
  private long mDirtyFlags = -1L;

  public LoginProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LoginProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (ProgressBar) bindings[3]
        , (ConstraintLayout) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // The tag used by mapBindings is cleared, then setRootTag ties the root to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero flag means a pending rebind.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so none is ever set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this returns false for any id.
    return false;
  }
}
