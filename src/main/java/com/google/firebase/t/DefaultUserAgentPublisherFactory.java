package com.google.firebase.t;

/** Creates a new instance of {@link DefaultUserAgentPublisher}. */
final class DefaultUserAgentPublisherFactory implements com.google.firebase.components.ComponentFactory {

  private static final DefaultUserAgentPublisherFactory INSTANCE =
      new DefaultUserAgentPublisherFactory();

  private DefaultUserAgentPublisherFactory() {}

  /**
   * Hands out the one shared instance instead of creating a new one.
   */
  public static com.google.firebase.components.ComponentFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object create(com.google.firebase.components.ComponentContainer container) {
    return DefaultUserAgentPublisher.fromContainer(container);
  }
}
