package com.google.firebase.t;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The process-wide set of registered library versions read by {@link DefaultUserAgentPublisher}
 * (firebase-common's GlobalLibraryVersionRegistrar, whose set is not public).
 */
final class GlobalLibraryVersionRegistrar {
  private static volatile GlobalLibraryVersionRegistrar instance;

  private final Set<LibraryVersion> versions = new HashSet<>();

  static GlobalLibraryVersionRegistrar getInstance() {
    if (instance == null) {
      synchronized (GlobalLibraryVersionRegistrar.class) {
        if (instance == null) {
          instance = new GlobalLibraryVersionRegistrar();
        }
      }
    }
    return instance;
  }

  /** A copy of the registered versions. */
  synchronized Set<LibraryVersion> getRegisteredVersions() {
    return Collections.unmodifiableSet(new HashSet<>(versions));
  }
}
