package app.news.list.res;

/**
 * View ids of the system-message rows, as the app's R numbers them.
 */
public final class Ids {

  public static final int news_text_view = com.droidsoft.onfwa.R.id.news_text_view;
}
