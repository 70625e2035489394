package android.wmwh.com.payments;

/**
 * Holds fixed int ids that other classes refer to by name.
 */
public final class PaymentViewIds {

  public static final int cardLayoutId = R.id.card_layout;

  public static final int titleViewId = R.id.title_text;

  public static final int payButtonId = R.id.pay_button;

  public static final int cancelButtonId = R.id.cancel_button;
}
