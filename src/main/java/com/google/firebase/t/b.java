package com.google.firebase.t;

/** Creates a new instance of {@link c}. */
final class b implements com.google.firebase.components.ComponentFactory {

  private static final b a = new b();

  private b() {}

  /**
   * Hands out the one shared instance instead of creating a new one.
   */
  public static com.google.firebase.components.ComponentFactory b() {
    return a;
  }

  @Override
  public Object create(com.google.firebase.components.ComponentContainer container) {
    return c.access$600(container);
  }
}
