/*
 * Base binding for the add-contact layout. It exposes the button and the container to callers; the
 * button arrives as addContactButton and is stored as addNumberButton.
 */
package com.selrania.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

abstract public class AddContactBinding extends ViewDataBinding {
  public final Button addNumberButton;

  public final LinearLayout emptyContainer;

  protected AddContactBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addContactButton, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNumberButton = addContactButton;
    this.emptyContainer = container;
  }
}
