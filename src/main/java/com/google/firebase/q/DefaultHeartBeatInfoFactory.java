package com.google.firebase.q;

import com.google.firebase.components.ComponentFactory;

/** Factory for instantiating {@link DefaultHeartBeatInfo}. */
final class DefaultHeartBeatInfoFactory implements ComponentFactory {
  private static final DefaultHeartBeatInfoFactory INSTANCE =
      new DefaultHeartBeatInfoFactory();

  private DefaultHeartBeatInfoFactory() {}

  /**
   * Returns the one shared instance, since the factory holds no state.
   */
  public static ComponentFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object create(com.google.firebase.components.ComponentContainer container) {
    return DefaultHeartBeatInfo.fromContainer(container);
  }
}
