package android.raywenderlich.com.login;

/**
 * The login module's resources, as the app's R (com.droidsoft.onfwa.R) numbers them.
 */
public final class R {

  public static final class id {
    public static final int terms_web_view = com.droidsoft.onfwa.R.id.terms_web_view;
  }

  public static final class layout {
    public static final int abstract_login_with_email_fragment = com.droidsoft.onfwa.R.layout.login_with_email_fragment;
    public static final int fragment_terms_and_conditions = com.droidsoft.onfwa.R.layout.fragment_terms_and_conditions;
  }

  public static final class string {
    public static final int dialog_no_internet_error_message = com.droidsoft.onfwa.R.string.dialog_no_internet_error_message;
    public static final int login_empty_email = com.droidsoft.onfwa.R.string.login_empty_email;
    public static final int login_empty_password = com.droidsoft.onfwa.R.string.login_empty_password;
    public static final int login_error_internal = com.droidsoft.onfwa.R.string.login_error_internal;
    public static final int login_invalid_email = com.droidsoft.onfwa.R.string.login_invalid_email;
    public static final int login_progress_signing_in_message = com.droidsoft.onfwa.R.string.login_progress_signing_in_message;
    public static final int login_progress_signing_in_title = com.droidsoft.onfwa.R.string.login_progress_signing_in_title;
    public static final int login_success_message = com.droidsoft.onfwa.R.string.login_success_message;
  }
}
