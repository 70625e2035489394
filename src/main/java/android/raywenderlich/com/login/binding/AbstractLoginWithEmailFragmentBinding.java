package android.raywenderlich.com.login.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the four views of the email login layout as public final fields, each assigned once in
 * the constructor.
 */
public abstract class AbstractLoginWithEmailFragmentBinding extends ViewDataBinding {

  public final AppCompatEditText emailEditText;
  public final Button firstButton;
  public final Button secondButton;
  public final AppCompatEditText passwordEditText;

  protected AbstractLoginWithEmailFragmentBinding(Object component, View view, int fieldCount,
      AppCompatEditText emailEditText, Button firstButton, Button secondButton,
      AppCompatEditText passwordEditText) {
    // fieldCount is handed to the superclass unchanged.
    super(component, view, fieldCount);
    this.emailEditText = emailEditText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.passwordEditText = passwordEditText;
  }
}
