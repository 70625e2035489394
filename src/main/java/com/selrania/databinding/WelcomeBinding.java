/*
 * Binds the welcome layout in the same way ChooseNumberBinding binds its own. One pass over the
 * view tree fills a six-slot array, and the slots are cast and handed to WelcomeBaseBinding. A
 * single dirty flag records whether a rebind is pending. With no layout variables, executeBindings
 * only clears that flag.
 */
package com.selrania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.droidsoft.onfwa.R;

public class WelcomeBinding extends WelcomeBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 5, and slot 0 is the ConstraintLayout root, which is why the
        // array size below is 6.
        sViewsWithIds.put(R.id.buttons_container, 1);
        sViewsWithIds.put(R.id.sign_in_button, 2);
        sViewsWithIds.put(R.id.login_with_email, 3);
        sViewsWithIds.put(R.id.register_with_email, 4);
        sViewsWithIds.put(R.id.welcome, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout root;

    public WelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow WelcomeBaseBinding's constructor and not the slot order:
        // sign_in_button sits in bindings[2] but is the fourth view passed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.google.android.gms.common.SignInButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Inside this constructor the View parameter shadows this field, so setRootTag below
        // receives the parameter and not the field.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor calls this, which puts the flag at 1 and queues a rebind, so
                // hasPendingBindings reports true until executeBindings runs.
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
