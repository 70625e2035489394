/*
 * Maps the five views of a phone-number row into slots and passes four of them to the parent,
 * keeping the ConstraintLayout root privately. The layout has no variables, so binding only sets
 * and clears the dirty flag.
 */
package com.selrania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.droidsoft.onfwa.R;

public class PhoneNumberItemBindingImpl extends PhoneNumberItemBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.check_contact, 1);
    sViewsWithIds.put(R.id.phone_label_group, 2);
    // phone_nr_textview fills slot 3, which becomes phoneNumberView; phone_subtitle in slot 4
    // becomes subtitleView.
    sViewsWithIds.put(R.id.phone_nr_textview, 3);
    sViewsWithIds.put(R.id.phone_subtitle, 4);
  }
  /**
   * Root from slot 0, held only to clear its mapping tag.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Set to -1 so the row reads as pending until its first execution.
   */
  private long mDirtyFlags = -1L;

  public PhoneNumberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Five slots: the root plus the four ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PhoneNumberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
    super(bindingComponent, root, 0
        , (CheckBox) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The tag is cleared before setRootTag links the root to this binding.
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
    // No fields are observed here.
    return false;
  }
}
