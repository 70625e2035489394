package android.wmwh.com.payments.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes six of the layout's views as public final fields, each assigned once in the constructor.
 */
public abstract class AbstractAddPaymentFragmentBinding extends ViewDataBinding {

  public final ConstraintLayout containerLayout;
  public final TextView titleText;
  public final TextView subtitleText;
  public final ConstraintLayout cardLayout;
  public final ConstraintLayout summaryLayout;
  public final RecyclerView paymentList;

  /**
   * Takes nine views, but only the six declared above are kept. cancelButton, payButton and
   * footerText are not stored. fieldCount goes to the superclass unchanged.
   */
  protected AbstractAddPaymentFragmentBinding(Object component, View view, int fieldCount,
      ConstraintLayout containerLayout, TextView titleText, TextView subtitleText,
      ConstraintLayout cardLayout, ConstraintLayout summaryLayout, RecyclerView paymentList,
      Button cancelButton, Button payButton, TextView footerText) {
    super(component, view, fieldCount);
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardLayout = cardLayout;
    this.summaryLayout = summaryLayout;
    this.paymentList = paymentList;
  }
}
