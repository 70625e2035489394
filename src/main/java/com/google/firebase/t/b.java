package com.google.firebase.t;

/** Creates a new instance of {@link c}. */
final class b implements com.google.firebase.components.g_2 {

  private static final b a = new b();

  private b() {}

  /**
   * Hands out the one shared instance instead of creating a new one.
   */
  public static com.google.firebase.components.g_2 b() {
    return a;
  }

  @Override
  public Object a(com.google.firebase.components.e_2 container) {
    return c.access$600(container);
  }
}
