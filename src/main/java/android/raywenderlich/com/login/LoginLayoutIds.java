package android.raywenderlich.com.login;

/**
 * Layout id of the e-mail login layout, the key its data-binding mapper uses.
 */
public final class LoginLayoutIds {

  public static final int loginWithEmailFragment = com.droidsoft.onfwa.R.layout.login_with_email_fragment;
}
