package com.google.firebase.t;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The process-wide set of registered library versions read by {@link c} (firebase-common's
 * GlobalLibraryVersionRegistrar, whose set is not public).
 */
final class d_2 {
  private static volatile d_2 instance;

  private final Set<f_2> versions = new HashSet<>();

  static d_2 a() {
    if (instance == null) {
      synchronized (d_2.class) {
        if (instance == null) {
          instance = new d_2();
        }
      }
    }
    return instance;
  }

  /** A copy of the registered versions. */
  synchronized Set<f_2> b() {
    return Collections.unmodifiableSet(new HashSet<>(versions));
  }
}
