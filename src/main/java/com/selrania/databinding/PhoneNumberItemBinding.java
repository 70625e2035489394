/*
 * Base binding for one phone-number row. It exposes the check box, the number text and the
 * subtitle. It takes phoneNumberTextview and phoneSubtitle under other field names and drops
 * phoneLabelGroup.
 */
package com.selrania.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class PhoneNumberItemBinding extends ViewDataBinding {
  public final CheckBox checkContact;

  public final TextView phoneNumberView;

  public final TextView subtitleView;

  protected PhoneNumberItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkContact, LinearLayout phoneLabelGroup, TextView phoneNumberTextview, TextView phoneSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkContact = checkContact;
    this.phoneNumberView = phoneNumberTextview;
    this.subtitleView = phoneSubtitle;
  }
}
