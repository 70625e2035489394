package com.selrania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.droidsoft.onfwa.R;

/**
 * Binds the add-contact layout, whose root LinearLayout in slot 0 is also the container field.
 */
public class AddContactBindingImpl extends AddContactBinding  {

  private static final ViewDataBinding.d_2 sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_a_contact, 1);
  }

  private long mDirtyFlags = -1L;

  public AddContactBindingImpl(androidx.databinding.d_2 bindingComponent, View root) {
    // Two slots: the root container and add_a_contact.
    this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AddContactBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings ) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (LinearLayout) bindings[0]
        );
    // The container is the root itself, so clearing its tag clears the root tag.
    this.container.setTag(null);
    x(root);
    p();
  }

  @Override
  protected void g() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean o() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void p() {
    synchronized(this) {
        // A single dirty bit; the parent binding drives rebinding through p().
        mDirtyFlags = 1L;
    }
    v();
  }
}
