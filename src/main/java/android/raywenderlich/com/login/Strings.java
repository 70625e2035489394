package android.raywenderlich.com.login;

/**
 * Texts of the login module's screens, as the app's R numbers them.
 */
public final class Strings {

  public static final int account_not_found = com.droidsoft.onfwa.R.string.account_not_found;
  public static final int change_password_failed = com.droidsoft.onfwa.R.string.change_password_failed;
  public static final int change_password_success = com.droidsoft.onfwa.R.string.change_password_success;
  public static final int changing_password = com.droidsoft.onfwa.R.string.changing_password;
  public static final int confirm_password_empty = com.droidsoft.onfwa.R.string.confirm_password_empty;
  public static final int empty_confirm_password = com.droidsoft.onfwa.R.string.empty_confirm_password;
  public static final int empty_email = com.droidsoft.onfwa.R.string.empty_email;
  public static final int empty_password = com.droidsoft.onfwa.R.string.empty_password;
  public static final int invalid_email = com.droidsoft.onfwa.R.string.invalid_email;
  public static final int no_network = com.droidsoft.onfwa.R.string.no_network;
  public static final int password_empty = com.droidsoft.onfwa.R.string.password_empty;
  public static final int passwords_do_not_match = com.droidsoft.onfwa.R.string.passwords_do_not_match;
  public static final int passwords_mismatch = com.droidsoft.onfwa.R.string.passwords_mismatch;
  public static final int progress_message = com.droidsoft.onfwa.R.string.progress_message;
  public static final int progress_title = com.droidsoft.onfwa.R.string.progress_title;
  public static final int recovering_password = com.droidsoft.onfwa.R.string.recovering_password;
  public static final int recovery_error_with_code = com.droidsoft.onfwa.R.string.recovery_error_with_code;
  public static final int recovery_failed = com.droidsoft.onfwa.R.string.recovery_failed;
  public static final int recovery_success = com.droidsoft.onfwa.R.string.recovery_success;
  public static final int registration_failed = com.droidsoft.onfwa.R.string.registration_failed;
  public static final int registration_success = com.droidsoft.onfwa.R.string.registration_success;
  public static final int terms_not_accepted = com.droidsoft.onfwa.R.string.terms_not_accepted;
}
