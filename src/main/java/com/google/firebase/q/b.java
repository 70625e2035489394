package com.google.firebase.q;

import com.google.firebase.components.ComponentFactory;

/** Factory for instantiating {@link c}. */
final class b implements ComponentFactory {
  private static final b a =
      new b();

  private b() {}

  /**
   * Returns the one shared instance, since the factory holds no state.
   */
  public static ComponentFactory b() {
    return a;
  }

  @Override
  public Object create(com.google.firebase.components.ComponentContainer container) {
    return c.access$600(container);
  }
}
