/*
 * Base binding for the report screen. It keeps no view fields, so the reportFragment container
 * passed in is not exposed.
 */
package com.selrania.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

abstract public class ReportBinding extends ViewDataBinding {

  protected ReportBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout reportFragment) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
