/*
 * Base binding for the numbers screen. It exposes the add button, the drawer, the nested
 * empty-state binding, the error view, the payment frame and the recycler view. The constructor
 * receives leftDrawer and paymentBottomSheet but does not keep them.
 */
package com.selrania.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

abstract public class MyNumbersBinding extends ViewDataBinding {

  public final FloatingActionButton addNewNumber;

  public final DrawerLayout drawer;

  /**
   * A nested binding for the empty state rather than a plain View, so its own fields such as
   * addNumberButton are reachable through it.
   */
  public final AddContactBinding emptyView;

  public final View errorView;

  public final FrameLayout paymentFragment;

  public final RecyclerView recyclerView;

  protected MyNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton addNewNumber, DrawerLayout drawer, AddContactBinding emptyView, View error, ListView leftDrawer, View paymentBottomSheet, FrameLayout paymentFragment, RecyclerView recycleViewId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewNumber = addNewNumber;
    this.drawer = drawer;
    this.emptyView = emptyView;
    this.errorView = error;
    this.paymentFragment = paymentFragment;
    this.recyclerView = recycleViewId;
  }
}
