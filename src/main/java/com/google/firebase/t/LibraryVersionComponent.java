package com.google.firebase.t;

import android.content.Context;

import com.google.firebase.components.Dependency;

/**
 * Component definition for library versions.
 */
public class LibraryVersionComponent {

  /**
   * Creates a library version component from a fixed version.
   *
   * @param libraryName name of library
   * @param version library version
   * @return a component holding the library version
   */
  public static com.google.firebase.components.Component<?> create(
      String libraryName, String version) {

    // The version is fixed at this point and involves no container lookup.
    return com.google.firebase.components.Component.intoSet(
        LibraryVersion.create(libraryName, version), LibraryVersion.class);
  }

  /**
   * Creates a library version component whose version is read from a {@link Context} object.
   *
   * @param libraryName name of library
   * @param extractor reads the version from the context
   * @return a component holding the library version
   */
  public static com.google.firebase.components.Component<?> fromContext(
      String libraryName, VersionExtractor<Context> extractor) {

    com.google.firebase.components.Component.Builder builder =
        com.google.firebase.components.Component.intoSetBuilder(LibraryVersion.class);

    // The factory set next reads Context from the container.
    builder.add(Dependency.required(Context.class));
    builder.factory(LibraryVersionFactory.of(libraryName, extractor));

    return builder.build();
  }

  static LibraryVersion fromContainer(
      String libraryName, VersionExtractor extractor, com.google.firebase.components.ComponentContainer container) {
    // The extractor runs each time the factory is invoked, with the container's Context.
    return LibraryVersion.create(libraryName, extractor.extract((Context) container.get(Context.class)));
  }

  /** Reads a library version from the given object. */
  public interface VersionExtractor<T> {
    String extract(T value);
  }
}
