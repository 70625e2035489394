/*
 * Maps the update dialog's root and its two buttons into three slots. It passes the buttons to the
 * parent in the order later then update, and keeps the root privately. With no variables, binding
 * only sets and clears the dirty flag.
 */
package com.selrania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.droidsoft.onfwa.R;

public class UpdateDialogBindingImpl extends UpdateDialogBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 becomes laterButton and slot 2 becomes updateButton; the order must match the
    // constructor's casts below.
    sViewsWithIds.put(R.id.later_button, 1);
    sViewsWithIds.put(R.id.update_button, 2);
  }
  /**
   * Root from slot 0, held only to clear its mapping tag.
   */
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public UpdateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three slots: the root plus two buttons.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private UpdateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (Button) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The tag is cleared before setRootTag ties the root to this binding.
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
    // The binding observes no fields.
    return false;
  }
}
