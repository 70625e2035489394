/*
 * Wraps a SessionCheckerFactory as a Provider, so each get() calls createSessionChecker on the
 * factory again.
 */
package com.selrania.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionCheckerProvider implements Provider<SessionChecker> {
  private final SessionCheckerFactory instance;

  public SessionCheckerProvider(SessionCheckerFactory instance) {
    this.instance = instance;
  }

  public static SessionChecker provideSessionChecker(SessionCheckerFactory instance) {
    // A null from the factory throws NullPointerException with this message instead of being
    // handed on.
    return Preconditions.checkNotNull(instance.createSessionChecker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionChecker get() {
    return provideSessionChecker(instance);
  }
}
