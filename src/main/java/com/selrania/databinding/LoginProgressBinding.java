/*
 * Base binding for the login progress layout. It keeps only progressContainer, and drops the
 * loginContainer and progressCircular it receives.
 */
package com.selrania.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class LoginProgressBinding extends ViewDataBinding {

  public final ConstraintLayout progressContainer;

  protected LoginProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout loginContainer, ProgressBar progressCircular, ConstraintLayout progressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressContainer = progressContainer;
  }
}
