package com.google.firebase.t;

import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

/** Default implementation of {@link UserAgentPublisher}. */
public class DefaultUserAgentPublisher implements UserAgentPublisher {

  private final String javaSdkVersionUserAgent;
  private final GlobalLibraryVersionRegistrar gamesSdkRegistrar;

  DefaultUserAgentPublisher(
      Set<LibraryVersion> libraries, GlobalLibraryVersionRegistrar gamesSdkRegistrar) {
    // The joined string is built once here, so later changes to the set are not reflected.
    this.javaSdkVersionUserAgent = toUserAgent(libraries);
    this.gamesSdkRegistrar = gamesSdkRegistrar;
  }

  public static com.google.firebase.components.Component<UserAgentPublisher> component() {
    com.google.firebase.components.Component.Builder builder =
        com.google.firebase.components.Component.builder(UserAgentPublisher.class);
    builder.add(Dependency.setOf(LibraryVersion.class));
    builder.factory(DefaultUserAgentPublisherFactory.getInstance());
    return builder.build();
  }

  static UserAgentPublisher fromContainer(com.google.firebase.components.ComponentContainer container) {
    return new DefaultUserAgentPublisher(
        container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
  }

  /** Joins the entries as "name/version", separated by spaces. */
  private static String toUserAgent(Set<LibraryVersion> libraryVersions) {
    StringBuilder sb = new StringBuilder();

    for (Iterator<LibraryVersion> iterator = libraryVersions.iterator();
        iterator.hasNext();
        ) {
      LibraryVersion libraryVersion = iterator.next();
      sb.append(libraryVersion.getLibraryName()).append('/').append(libraryVersion.getVersion());
      // The separator goes only between entries; an empty set yields an empty string.
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }

    return sb.toString();
  }

  @Override
  public String getUserAgent() {
    // With no entries in gamesSdkRegistrar, the cached string is returned without a trailing space.
    if (gamesSdkRegistrar.getRegisteredVersions().isEmpty()) {
      return javaSdkVersionUserAgent;
    }

    return javaSdkVersionUserAgent + " " + toUserAgent(gamesSdkRegistrar.getRegisteredVersions());
  }
}
