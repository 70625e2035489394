/*
 * Wires AddNumberActivity to an inflated view tree: each bound field is filled by a required
 * lookup, and the save button's clicks are sent to onSaveClicked. Utils reports a missing id or a
 * wrong view type with the field name given in these strings. Every assignment goes straight into
 * the activity's package-private fields.
 */
package com.selrania.addnumber;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.droidsoft.onfwa.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lamudi.phonefield.PhoneInputLayout;

public class AddNumberActivity_ViewBinding  implements Unbinder {

  public AddNumberActivity_ViewBinding(final AddNumberActivity target, View source) {
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'phoneInputLayout'",
            PhoneInputLayout.class);
    target.userPhoneNumber = Utils.findRequiredViewAsType(source, R.id.users_phone_number, "field 'userPhoneNumber'",
            TextView.class);
    target.nickNameField = Utils.findRequiredViewAsType(source, R.id.nickname_field, "field 'nickNameField'",
            EditText.class);
    // The save button is looked up once as a plain View, so the same object serves as the
    // saveButton field and carries the click listener.
    View view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton'" +
            " and method 'onSaveClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field" +
            " 'saveButton'", FloatingActionButton.class);


    // The debouncing listener drops a fast repeat tap, so a quick double tap normally calls
    // onSaveClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onSaveClicked();
      }
  });


    target.dialCodeTextView = Utils.findRequiredViewAsType(source, R.id.dial_code_id, "field 'dialCodeTextView'",
            TextView.class);
  }

  /**
   * Does nothing: the activity keeps its view references and the click listener stays attached.
   */
  @Override
  public void unbind() {
  }

}
