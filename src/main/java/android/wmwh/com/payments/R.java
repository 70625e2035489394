package android.wmwh.com.payments;

/**
 * The payments module's resources, as the app's R (com.droidsoft.onfwa.R) numbers them.
 */
public final class R {

  public static final class id {
    public static final int action_delete = com.droidsoft.onfwa.R.id.action_delete;
    public static final int action_email_support = com.droidsoft.onfwa.R.id.action_email_support;
    public static final int action_mark_resolved = com.droidsoft.onfwa.R.id.action_mark_resolved;
    public static final int menu_button = com.droidsoft.onfwa.R.id.menu_button;
    public static final int message_label = com.droidsoft.onfwa.R.id.message_label;
    public static final int price = com.droidsoft.onfwa.R.id.price;
    public static final int recycler_view = com.droidsoft.onfwa.R.id.recycler_view;
    public static final int title = com.droidsoft.onfwa.R.id.title;
  }

  public static final class layout {
    public static final int activity_pending_payments = com.droidsoft.onfwa.R.layout.activity_pending_payments;
    public static final int add_payment_fragment = com.droidsoft.onfwa.R.layout.add_payment_fragment;
    public static final int item_pending_payment = com.droidsoft.onfwa.R.layout.item_pending_payment;
    public static final int item_product = com.droidsoft.onfwa.R.layout.item_product;
  }

  public static final class menu {
    public static final int menu_pending_payment = com.droidsoft.onfwa.R.menu.menu_pending_payment;
  }

  public static final class string {
    public static final int delete_payment_cancel = com.droidsoft.onfwa.R.string.delete_payment_cancel;
    public static final int delete_payment_confirm = com.droidsoft.onfwa.R.string.delete_payment_confirm;
    public static final int delete_payment_message = com.droidsoft.onfwa.R.string.delete_payment_message;
    public static final int delete_payment_title = com.droidsoft.onfwa.R.string.delete_payment_title;
    public static final int payment_email_body = com.droidsoft.onfwa.R.string.payment_email_body;
    public static final int payment_email_subject = com.droidsoft.onfwa.R.string.payment_email_subject;
    public static final int payment_explanation_info = com.droidsoft.onfwa.R.string.payment_explanation_info;
    public static final int payment_marked_resolved = com.droidsoft.onfwa.R.string.payment_marked_resolved;
    public static final int send_email_chooser_title = com.droidsoft.onfwa.R.string.send_email_chooser_title;
    public static final int support_email = com.droidsoft.onfwa.R.string.support_email;
  }
}
