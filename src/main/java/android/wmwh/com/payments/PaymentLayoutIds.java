package android.wmwh.com.payments;

/**
 * Holds a fixed int id that other classes refer to by name.
 */
public final class PaymentLayoutIds {

  public static final int itemLayoutId = R.layout.add_payment_fragment;
}
