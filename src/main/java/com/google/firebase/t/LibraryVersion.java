package com.google.firebase.t;

/**
 * A library name and version for {@link DefaultUserAgentPublisher} (firebase-common's
 * LibraryVersion, which is not public). Equal when both name and version are equal, as entries
 * of a set.
 */
final class LibraryVersion {
  private final String name;
  private final String version;

  private LibraryVersion(String name, String version) {
    this.name = name;
    this.version = version;
  }

  static LibraryVersion create(String name, String version) {
    return new LibraryVersion(name, version);
  }

  String getLibraryName() {
    return name;
  }

  String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof LibraryVersion)) {
      return false;
    }
    LibraryVersion other = (LibraryVersion) o;
    return name.equals(other.name) && version.equals(other.version);
  }

  @Override
  public int hashCode() {
    return name.hashCode() * 1000003 ^ version.hashCode();
  }
}
