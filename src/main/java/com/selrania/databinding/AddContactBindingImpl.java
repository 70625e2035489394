/*
 * Works through mapBindings, which fills a two-slot array from the root view, and the private
 * constructor casts those slots into the parent's fields. The layout has no variables or
 * expressions, so binding is just one dirty flag. invalidateAll sets it and requests a rebind,
 * executeBindings clears it and hasPendingBindings reports whether it is set.
 */
package com.selrania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.droidsoft.onfwa.R;

/**
 * Binds the add-contact layout, whose root LinearLayout in slot 0 is also the emptyContainer field.
 */
public class AddContactBindingImpl extends AddContactBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The view with id add_a_contact fills slot 1, which the constructor passes on as
    // addNumberButton.
    sViewsWithIds.put(R.id.add_a_contact, 1);
  }

  /**
   * Starts with all bits set, so the binding counts as pending until executeBindings first clears
   * it.
   */
  private long mDirtyFlags = -1L;

  public AddContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The array size of 2 covers the root in slot 0 and the one view with an id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AddContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (LinearLayout) bindings[0]
        );
    // Clears the tag that mapBindings used to locate the root; setRootTag then links the root view
    // to this binding.
    this.emptyContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // mDirtyFlags is read and written only while holding this object's lock, so a flag set by
    // invalidateAll is not lost while executeBindings clears it.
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
        // A single dirty bit; the parent binding drives rebinding through invalidateAll().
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
    // The binding observes no fields, so it never reports a change.
    return false;
  }
}
