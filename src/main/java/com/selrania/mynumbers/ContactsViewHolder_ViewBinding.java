/*
 * Looks up each of the card's views in the item view and stores it in the matching field of the
 * holder. The target's fields are package-private so this class can write them directly.
 */
package com.selrania.mynumbers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.droidsoft.onfwa.R;

public class ContactsViewHolder_ViewBinding implements Unbinder {
  public ContactsViewHolder_ViewBinding(ContactsViewHolder target, View source) {
    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.phoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.phone_nr_textview, "field 'phoneNumberTextView'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.phone_subtitle, "field 'subtitle'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_textview, "field 'statusTextView'", TextView.class);
    target.numberCard = Utils.findRequiredViewAsType(source, R.id.number_card, "field 'numberCard'", CardView.class);
    target.validatingTextView = Utils.findRequiredViewAsType(source, R.id.validating_textview, "field 'validatingTextView'", TextView.class);
    target.trackingButton = Utils.findRequiredViewAsType(source, R.id.tracking_button_id, "field 'trackingButton'", Button.class);
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.more_button, "field 'moreButton'", Button.class);
    target.notificationStatusButton = Utils.findRequiredViewAsType(source, R.id.notifications_button, "field 'notificationStatusButton'", SwitchCompat.class);
    target.offlineNotificationStatusButton = Utils.findRequiredViewAsType(source, R.id.offline_notifications_button,
        "field 'offlineNotificationStatusButton'", SwitchCompat.class);
  }

  /**
   * Nothing is released here, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
