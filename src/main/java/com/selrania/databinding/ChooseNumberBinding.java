/*
 * Binds the choose-number layout by walking the inflated view tree once and putting each tagged
 * view into a slot of an array. The slots are cast and passed to ChooseNumberBaseBinding's
 * constructor in the order that constructor expects. The layout has no variables or expressions,
 * so the binding tracks one dirty flag: construction sets it and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.selrania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.droidsoft.onfwa.R;

public class ChooseNumberBinding extends ChooseNumberBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is kept for the root, so ten ids
        // need an 11-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.choose_number_container, 1);
        sViewsWithIds.put(R.id.choose_number, 2);
        sViewsWithIds.put(R.id.selectedContactText, 3);
        sViewsWithIds.put(R.id.reason_group, 4);
        sViewsWithIds.put(R.id.reporting_problem, 5);
        sViewsWithIds.put(R.id.payment_problem, 6);
        sViewsWithIds.put(R.id.other_problem, 7);
        sViewsWithIds.put(R.id.problem_edittext, 8);
        sViewsWithIds.put(R.id.contact_email_edit, 9);
        sViewsWithIds.put(R.id.contact_support, 10);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinator;

    public ChooseNumberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, the root plus the ten ids above; for example the view with
        // R.id.choose_number lands in bindings[2] and is passed on as the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ChooseNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the root CoordinatorLayout; its tag is cleared and setRootTag tags the root
        // so ViewDataBinding can find this binding from the view.
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit marks the single pending rebind, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this method does, so hasPendingBindings returns false until
            // invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so none is ever set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
