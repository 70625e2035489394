/*
 * Holds typed references to three buttons on a welcome screen: email login, email registration and
 * a Google SignInButton. A subclass finds the views and passes them in; the container and welcome
 * text reach the constructor, but only the three buttons are kept as fields.
 */
package com.selrania.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;

public abstract class WelcomeBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button loginWithEmail;

  @NonNull
  public final Button registerWithEmail;

  @NonNull
  public final SignInButton signInButton;

  protected WelcomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsContainer, Button loginWithEmail, Button registerWithEmail,
      SignInButton signInButton, TextView welcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginWithEmail = loginWithEmail;
    this.registerWithEmail = registerWithEmail;
    this.signInButton = signInButton;
  }
}
