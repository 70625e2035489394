/*
 * Connects the retry button in the activity's layout to onRetryButtonClicked. The button must be
 * present, or binding fails.
 */
package com.selrania.mynumbers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.droidsoft.onfwa.R;

public class MyNumbersActivity_ViewBinding implements Unbinder {
  public MyNumbersActivity_ViewBinding(final MyNumbersActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryButtonClicked'");
    // The debouncing listener drops rapid repeat taps, so a double tap starts a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
