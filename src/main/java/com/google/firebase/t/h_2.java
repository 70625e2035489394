package com.google.firebase.t;

import android.content.Context;

import com.google.firebase.components.Dependency;

/**
 * Component definition for library versions.
 */
public class h_2 {

  /**
   * Creates a library version component from a fixed version.
   *
   * @param libraryName name of library
   * @param version library version
   * @return a component holding the library version
   */
  public static com.google.firebase.components.Component<?> a(
      String libraryName, String version) {

    // The version is fixed at this point and involves no container lookup.
    return com.google.firebase.components.Component.intoSet(
        f_2.a(libraryName, version), f_2.class);
  }

  /**
   * Creates a library version component whose version is read from a {@link Context} object.
   *
   * @param libraryName name of library
   * @param extractor reads the version from the context
   * @return a component holding the library version
   */
  public static com.google.firebase.components.Component<?> b(
      String libraryName, a<Context> extractor) {

    com.google.firebase.components.Component.Builder builder =
        com.google.firebase.components.Component.intoSetBuilder(f_2.class);

    // The factory set next reads Context from the container.
    builder.add(Dependency.required(Context.class));
    builder.factory(g_2.b(libraryName, extractor));

    return builder.build();
  }

  static f_2 access$600(
      String libraryName, a extractor, com.google.firebase.components.ComponentContainer container) {
    // The extractor runs each time the factory is invoked, with the container's Context.
    return f_2.a(libraryName, extractor.a((Context) container.get(Context.class)));
  }

  /** Reads a library version from the given object. */
  public interface a<T> {
    String a(T value);
  }
}
