/*
 * Builds the numbers-screen binding from ten slots, one of which holds the nested
 * AddContactBinding from an included layout. Every state change is passed on to that child:
 * invalidateAll also invalidates it, executeBindings runs its bindings after clearing this one's
 * flags, and hasPendingBindings is true while either one has pending work. Local field 0 tracks
 * the child, so onFieldChange marks this binding dirty when it changes.
 */
package com.selrania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.droidsoft.onfwa.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MyNumbersBindingImpl extends MyNumbersBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The ten-entry include table matches the ten binding slots.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The include sits inside the view in slot 2 (contentLayout); its binding fills slot 5, which
    // becomes emptyView.
    sIncludes.setIncludes(2
        , new String[] {"add_a_number_empty_view"}
        , new int[] {5}
        , new int[] {R.layout.add_a_number_empty_view});
    sViewsWithIds = new SparseIntArray();
    // Slots 3, 4 and 6 to 9 come from ids. Slot 0 is the root, and slots 1 and 2 are filled
    // without an id entry and are later read as coordinatorLayout and contentLayout.
    sViewsWithIds.put(R.id.error, 3);
    sViewsWithIds.put(R.id.payment_bottom_sheet, 4);
    sViewsWithIds.put(R.id.recycle_view_id, 6);
    sViewsWithIds.put(R.id.add_new_number, 7);
    sViewsWithIds.put(R.id.payment_fragment, 8);
    sViewsWithIds.put(R.id.left_drawer, 9);
  }
  private final CoordinatorLayout coordinatorLayout;
  private final LinearLayout contentLayout;

  private long mDirtyFlags = -1L;

  public MyNumbersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private MyNumbersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
    // A local field count of 1 reserves field 0 for the included binding.
    super(bindingComponent, root, 1
        , (FloatingActionButton) bindings[7]
        , (DrawerLayout) bindings[0]
        , (AddContactBinding) bindings[5]
        , (View) bindings[3]
        , (ListView) bindings[9]
        , (View) bindings[4]
        , (FrameLayout) bindings[8]
        , (RecyclerView) bindings[6]
        );
    this.drawer.setTag(null);
    // Registers emptyView as a child of this binding.
    this.setContainedBinding(emptyView);
    this.coordinatorLayout = (CoordinatorLayout) bindings[1];
    this.coordinatorLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[2];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    // The included binding executes after the parent's flags are cleared.
    ViewDataBinding.executeBindingsOn(emptyView);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // The child's pending work counts as this binding's own pending work.
    if (emptyView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Invalidation sets value 2 and a child change sets value 1, so after invalidateAll and
        // then onFieldChange(0, ...) the flags equal 3.
        mDirtyFlags = 2L;
    }
    // The child is invalidated too, so both layouts rebind together.
    emptyView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so none is ever set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included empty view; its change sets bit 1.
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    // Any other field id is not observed and reports no change.
    return false;
  }
}
