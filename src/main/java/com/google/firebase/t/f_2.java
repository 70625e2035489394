package com.google.firebase.t;

/**
 * A library name and version for {@link c} (firebase-common's LibraryVersion, which is not
 * public). Equal when both name and version are equal, as entries of a set.
 */
final class f_2 {
  private final String name;
  private final String version;

  private f_2(String name, String version) {
    this.name = name;
    this.version = version;
  }

  static f_2 a(String name, String version) {
    return new f_2(name, version);
  }

  String b() {
    return name;
  }

  String c() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof f_2)) {
      return false;
    }
    f_2 other = (f_2) o;
    return name.equals(other.name) && version.equals(other.version);
  }

  @Override
  public int hashCode() {
    return name.hashCode() * 1000003 ^ version.hashCode();
  }
}
