/*
 * Connects the profile layout to ProfileActivity. The constructor looks up each view by id and
 * assigns the four input fields. It then attaches click listeners to the two save buttons that
 * call the activity's handlers. A required id missing from source makes the lookup throw, so
 * construction fails.
 */
package com.selrania.profile;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.droidsoft.onfwa.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    target.oldPasswordField = Utils.findRequiredViewAsType(source, R.id.old_password_field, "field 'oldPasswordField'", AppCompatEditText.class);
    target.newPasswordField = Utils.findRequiredViewAsType(source, R.id.new_password_field, "field 'newPasswordField'", AppCompatEditText.class);
    target.newPasswordVerificationField = Utils.findRequiredViewAsType(source, R.id.new_password_verification_field, "field 'newPasswordVerificationField'", AppCompatEditText.class);
    target.timezoneSpinner = Utils.findRequiredViewAsType(source, R.id.change_timezone_spinner, "field 'timezoneSpinner'", Spinner.class);
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, which limits repeated saves from rapid taps.
    Utils.findRequiredView(source, R.id.save_timezone_button, "method 'onSaveTimezoneClicked'")
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
          public void doClick(View v) {
        target.onSaveTimezoneClicked();
      }
    });
    Utils.findRequiredView(source, R.id.save_new_password_button, "method 'onSaveNewPasswordClicked'")
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
          public void doClick(View v) {
        target.onSaveNewPasswordClicked();
      }
    });
  }

  /**
   * Leaves the bound fields and listeners in place; nothing is released here.
   */
  @Override
  public void unbind() {
  }
}
