/*
 * Builds an injector that, once built, gives an AuthSessionChecker its data service. The builder's
 * AppModule is optional, and onSessionReady does the injection. Each call asks DataServiceProvider
 * for the service again, because this class keeps no instance of it.
 */
package com.selrania.di;

import app.network.AppModule;
import app.network.DataServiceProvider;
import dagger.internal.Preconditions;

public final class DaggerSessionListener implements SessionListener {
  private final AppModule appModule;

  private DaggerSessionListener(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public void onSessionReady(AuthSessionChecker target) {
    injectAuthSessionChecker(target);
  }

  private AuthSessionChecker injectAuthSessionChecker(AuthSessionChecker instance) {
    AuthSessionCheckerFields.setDataService(instance, DataServiceProvider.provideDataService(appModule));
    return instance;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException on null, so a null module is refused here instead
      // of falling back to the default.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public SessionListener build() {
      // With no module set, a fresh AppModule is used, so calling build() alone works.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      return new DaggerSessionListener(appModule);
    }
  }
}
