/*
 * Base binding for the update dialog. It gives callers the "later" and "update" buttons.
 */
package com.selrania.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

abstract public class UpdateDialogBinding extends ViewDataBinding {
  public final Button laterButton;

  public final Button updateButton;

  protected UpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button laterButton, Button updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.laterButton = laterButton;
    this.updateButton = updateButton;
  }
}
