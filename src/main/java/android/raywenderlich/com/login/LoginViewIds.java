package android.raywenderlich.com.login;

/**
 * View ids of the e-mail login layout (login_with_email_fragment) that its binding looks up.
 */
public final class LoginViewIds {

  public static final int emailEditText = com.droidsoft.onfwa.R.id.email_edit_text;
  public static final int firstButton = com.droidsoft.onfwa.R.id.first_button;
  public static final int passwordEditText = com.droidsoft.onfwa.R.id.password_edit_text;
  public static final int secondButton = com.droidsoft.onfwa.R.id.second_button;
}
