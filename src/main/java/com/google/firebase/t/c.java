package com.google.firebase.t;

import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

/** Default implementation of {@link UserAgentPublisher}. */
public class c implements UserAgentPublisher {

  private final String a;
  private final d_2 b_3;

  c(
      Set<f_2> libraries, d_2 b_3) {
    // The joined string is built once here, so later changes to the set are not reflected.
    this.a = d(libraries);
    this.b_3 = b_3;
  }

  public static com.google.firebase.components.Component<UserAgentPublisher> b() {
    com.google.firebase.components.Component.Builder builder =
        com.google.firebase.components.Component.builder(UserAgentPublisher.class);
    builder.add(Dependency.setOf(f_2.class));
    builder.factory(b.b());
    return builder.build();
  }

  static UserAgentPublisher access$600(com.google.firebase.components.ComponentContainer container) {
    return new c(container.setOf(f_2.class), d_2.a());
  }

  /** Joins the entries as "name/version", separated by spaces. */
  private static String d(Set<f_2> libraryVersions) {
    StringBuilder sb = new StringBuilder();

    for (Iterator<f_2> iterator = libraryVersions.iterator();
        iterator.hasNext();
        ) {
      f_2 libraryVersion = iterator.next();
      sb.append(libraryVersion.b()).append('/').append(libraryVersion.c());
      // The separator goes only between entries; an empty set yields an empty string.
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }

    return sb.toString();
  }

  @Override
  public String getUserAgent() {
    // With no entries in b_3, the cached string is returned without a trailing space.
    if (b_3.b().isEmpty()) {
      return a;
    }

    return a + " " + d(b_3.b());
  }
}
