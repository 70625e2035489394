package com.google.firebase.t;

/**
 * A component factory implementation that provides an instance of {@link LibraryVersion}.
 */
final class LibraryVersionFactory implements com.google.firebase.components.ComponentFactory {

  private final String libraryName;
  private final LibraryVersionComponent.VersionExtractor extractor;

  /**
   * Only stores the name and extractor; the version is read when the container invokes the
   * factory.
   */
  private LibraryVersionFactory(
      String libraryName, LibraryVersionComponent.VersionExtractor extractor) {
    this.libraryName = libraryName;
    this.extractor = extractor;
  }

  public static com.google.firebase.components.ComponentFactory of(
      String libraryName, LibraryVersionComponent.VersionExtractor extractor) {
    return new LibraryVersionFactory(libraryName, extractor);
  }

  @Override
  public Object create(com.google.firebase.components.ComponentContainer container) {
    return LibraryVersionComponent.fromContainer(libraryName, this.extractor, container);
  }
}
