/*
 * Maps the report layout's root and its fragment container into two slots. The binding holds no
 * data, so its only state is the dirty flag: invalidateAll sets it and executeBindings clears it.
 */
package com.selrania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.droidsoft.onfwa.R;

public class ReportBindingImpl extends ReportBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The report_fragment id fills slot 1, which goes to the parent constructor.
    sViewsWithIds.put(R.id.report_fragment, 1);
  }
  /**
   * Root from slot 0, held only so its mapping tag can be cleared.
   */
  private final CoordinatorLayout coordinatorLayout;

  private long mDirtyFlags = -1L;

  public ReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Two slots: the root and report_fragment.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        );
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    // The tag is cleared before setRootTag links the root to this binding.
    this.coordinatorLayout.setTag(null);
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
      // Non-zero flags mean a rebind is pending.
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
    // No field of this binding is observed.
    return false;
  }
}
