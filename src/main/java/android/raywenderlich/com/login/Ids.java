package android.raywenderlich.com.login;

/**
 * View ids of the login module's screens, as the app's R numbers them.
 */
public final class Ids {

  public static final int change_password_button = com.droidsoft.onfwa.R.id.change_password_button;
  public static final int code_edit_text = com.droidsoft.onfwa.R.id.code_edit_text;
  public static final int confirm_password_edit_text = com.droidsoft.onfwa.R.id.confirm_password_edit_text;
  public static final int email_edit_text = com.droidsoft.onfwa.R.id.email_edit_text;
  public static final int fragment_container = com.droidsoft.onfwa.R.id.fragment_container;
  public static final int have_a_code_button = com.droidsoft.onfwa.R.id.have_a_code_button;
  public static final int password_edit_text = com.droidsoft.onfwa.R.id.password_edit_text;
  public static final int recover_password_button = com.droidsoft.onfwa.R.id.recover_password_button;
  public static final int register_button = com.droidsoft.onfwa.R.id.register_button;
  public static final int terms_check_box = com.droidsoft.onfwa.R.id.terms_check_box;
  public static final int terms_link = com.droidsoft.onfwa.R.id.terms_link;
  public static final int terms_web_view = com.droidsoft.onfwa.R.id.terms_web_view;
  public static final int timezone_spinner = com.droidsoft.onfwa.R.id.timezone_spinner;
}
