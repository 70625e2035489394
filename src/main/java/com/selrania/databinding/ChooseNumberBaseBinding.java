/*
 * Holds typed references to the views of a layout for choosing a number and contacting support, so
 * a screen can reach the list, the reason radio group, the text fields and the support button
 * without looking them up. A subclass finds the views and passes them to the protected
 * constructor. That constructor hands the binding component, root and observable-field count to
 * ViewDataBinding and keeps seven of the views as public final fields.
 */
package com.selrania.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ChooseNumberBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chooseNumber;

  @NonNull
  public final LinearLayout chooseNumberContainer;

  @NonNull
  public final EditText contactEmailEdit;

  @NonNull
  public final FloatingActionButton contactSupport;

  @NonNull
  public final EditText problemEdittext;

  @NonNull
  public final RadioGroup reasonGroup;

  @NonNull
  public final TextView selectedContactText;

  protected ChooseNumberBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chooseNumber, LinearLayout chooseNumberContainer, EditText contactEmailEdit,
      FloatingActionButton contactSupport, RadioButton otherProblem, RadioButton paymentProblem,
      EditText problemEdittext, RadioGroup reasonGroup, RadioButton reportingProblem,
      TextView selectedContactText) {
    // super must run before the fields are set; _localFieldCount is how many observable fields the
    // binding tracks, and ChooseNumberBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseNumber = chooseNumber;
    this.chooseNumberContainer = chooseNumberContainer;
    this.contactEmailEdit = contactEmailEdit;
    this.contactSupport = contactSupport;
    this.problemEdittext = problemEdittext;
    this.reasonGroup = reasonGroup;
    this.selectedContactText = selectedContactText;
  }
}
