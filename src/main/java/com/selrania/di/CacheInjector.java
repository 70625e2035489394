package com.selrania.di;

import app.network.AppModule;
import app.network.DataServiceProvider;
import dagger.internal.Preconditions;

/**
 * Hands each AuthSessionChecker it receives a data service built from the AppModule fixed at build
 * time.
 */
public final class CacheInjector implements SessionListener {
  private final AppModule cache;

  private CacheInjector(AppModule cache) {
    this.cache = cache;
  }

  @Override
  public void onSessionReady(AuthSessionChecker target) {
    injectCache(target);
  }

  private AuthSessionChecker injectCache(AuthSessionChecker instance) {
    // Every injection asks the provider for a service again, so no instance is shared between
    // targets.
    CacheFields.setCache(instance, DataServiceProvider.provideDataService(cache));
    return instance;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule cache;

    private Builder() {
    }

    public Builder cache(AppModule cache) {
      this.cache = Preconditions.checkNotNull(cache);
      return this;
    }

    public SessionListener build() {
      // An unset module falls back to a fresh AppModule, so build never fails.
      if (cache == null) {
        this.cache = new AppModule();
      }
      return new CacheInjector(cache);
    }
  }
}
