package android.raywenderlich.com.login;

/**
 * Layouts of the login module's screens, as the app's R numbers them.
 */
public final class Layouts {

  public static final int activity_account_recovery = com.droidsoft.onfwa.R.layout.activity_account_recovery;
  public static final int activity_change_password = com.droidsoft.onfwa.R.layout.activity_change_password;
  public static final int activity_register = com.droidsoft.onfwa.R.layout.activity_register;
  public static final int activity_terms = com.droidsoft.onfwa.R.layout.activity_terms;
}
