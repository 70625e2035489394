/*
 * Holds the views of one number card in the list: its phone number, subtitle, status and
 * validating texts, its tracking and more buttons, and its two notification switches.
 */
package com.selrania.mynumbers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.droidsoft.onfwa.R;

class ContactsViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.phone_nr_textview) TextView phoneNumberTextView;
  @BindView(R.id.phone_subtitle) TextView subtitle;
  @BindView(R.id.status_textview) TextView statusTextView;
  @BindView(R.id.number_card) CardView numberCard;
  @BindView(R.id.validating_textview) TextView validatingTextView;
  @BindView(R.id.tracking_button_id) Button trackingButton;
  @BindView(R.id.more_button) Button moreButton;
  @BindView(R.id.notifications_button) SwitchCompat notificationStatusButton;
  @BindView(R.id.offline_notifications_button) SwitchCompat offlineNotificationStatusButton;

  ContactsViewHolder(View itemView) {
    super(itemView);
    // Binds each @BindView field by id from the item view. Every id must exist in the card layout
    // with a matching type, or binding fails.
    ButterKnife.bind(this, itemView);
  }
}
