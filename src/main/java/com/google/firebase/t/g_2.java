package com.google.firebase.t;

/**
 * A component factory implementation that provides an instance of {@link f_2}.
 */
final class g_2 implements com.google.firebase.components.ComponentFactory {

  private final String a;
  private final h_2.a b;

  /**
   * Only stores the name and extractor; the version is read when the container invokes the
   * factory.
   */
  private g_2(
      String libraryName, h_2.a extractor) {
    this.a = libraryName;
    this.b = extractor;
  }

  public static com.google.firebase.components.ComponentFactory b(
      String libraryName, h_2.a extractor) {
    return new g_2(libraryName, extractor);
  }

  @Override
  public Object create(com.google.firebase.components.ComponentContainer container) {
    return h_2.access$600(a, this.b, container);
  }
}
