package com.google.firebase.q;

import android.content.Context;

/** Lazily supplies the storage used by {@link c}. */
final class a implements com.google.firebase.inject.Provider {
  private final Context a;

  private a(Context context) {
    this.a = context;
  }

  /**
   * Each call builds a new supplier bound to the given context; nothing is shared between calls.
   */
  public static com.google.firebase.inject.Provider a(Context context) {
    return new a(context);
  }

  @Override
  public Object get() {
    return c.access$1100(this.a);
  }
}
