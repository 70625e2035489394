package android.wmwh.com.payments;

/**
 * Holds fixed int ids that other classes refer to by name.
 */
public final class PaymentViewIds {

  public static final int cardLayoutId = 2131492904;

  public static final int titleViewId = 2131492912;

  public static final int payButtonId = 2131493011;

  public static final int cancelButtonId = 2131493012;
}
