package com.google.firebase.q;

import com.google.firebase.components.g_2;

/** Factory for instantiating {@link c}. */
final class b implements g_2 {
  private static final b a =
      new b();

  private b() {}

  /**
   * Returns the one shared instance, since the factory holds no state.
   */
  public static g_2 b() {
    return a;
  }

  @Override
  public Object a(com.google.firebase.components.e_2 container) {
    return c.access$600(container);
  }
}
