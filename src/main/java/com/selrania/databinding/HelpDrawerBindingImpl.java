/*
 * Collects seven views from the help drawer layout through mapBindings and hands them to the
 * parent constructor in the order it expects. The layout has no variables, so the only binding
 * state is the dirty flag. invalidateAll sets it to 1 and requests a rebind, and executeBindings
 * resets it to 0.
 */
package com.selrania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.droidsoft.onfwa.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class HelpDrawerBindingImpl extends HelpDrawerBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 come from these ids; slot 0 is the root.
    sViewsWithIds.put(R.id.buttons_panel, 1);
    sViewsWithIds.put(R.id.faq_button, 2);
    sViewsWithIds.put(R.id.tc_button, 3);
    sViewsWithIds.put(R.id.help_center_container, 4);
    // contact_support fills slot 5, which the constructor passes as fab, so the fab field holds
    // the contact-support view.
    sViewsWithIds.put(R.id.contact_support, 5);
    sViewsWithIds.put(R.id.left_drawer, 6);
  }

  /**
   * Starts at -1, every bit set, so the binding reads as pending until it first executes.
   */
  private long mDirtyFlags = -1L;

  public HelpDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus the six ids listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private HelpDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (FloatingActionButton) bindings[5]
        , (DrawerLayout) bindings[0]
        , (Button) bindings[2]
        , (FrameLayout) bindings[4]
        , (ListView) bindings[6]
        , (Button) bindings[3]
        );
    // The root is the DrawerLayout in slot 0; its mapping tag is cleared before setRootTag links
    // the root to this binding.
    this.drawer.setTag(null);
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
    // Pending exactly while the flag is non-zero; the check holds the same lock as the writes.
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
    // Nothing is observed, so no change is ever reported.
    return false;
  }
}
