package app.news.list.res;

/**
 * Layouts of the system-message list, as the app's R numbers them.
 */
public final class Layouts {

  public static final int item_message = com.droidsoft.onfwa.R.layout.item_message;
}
