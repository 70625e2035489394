package android.wmwh.com.payments;

/**
 * View ids of add_payment_fragment that its binding looks up, as the app's R numbers them.
 */
public final class AddPaymentFragmentIds {

  public static final int cancelButton = com.droidsoft.onfwa.R.id.cancel_button;
  public static final int cardLayout = com.droidsoft.onfwa.R.id.card_layout;
  public static final int containerLayout = com.droidsoft.onfwa.R.id.container_layout;
  public static final int footerText = com.droidsoft.onfwa.R.id.footer_text;
  public static final int payButton = com.droidsoft.onfwa.R.id.pay_button;
  public static final int paymentList = com.droidsoft.onfwa.R.id.payment_list;
  public static final int subtitleText = com.droidsoft.onfwa.R.id.subtitle_text;
  public static final int summaryLayout = com.droidsoft.onfwa.R.id.summary_layout;
  public static final int titleText = com.droidsoft.onfwa.R.id.title_text;
}
