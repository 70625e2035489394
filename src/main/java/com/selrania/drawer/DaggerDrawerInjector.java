/*
 * Each call to inject asks DataServiceProvider for a ServerRepository built from the stored
 * module. It writes that repository into the activity through DrawerMembersInjector. The builder
 * supplies the module and creates a default AppModule when setApiModule was never called.
 */
package com.selrania.drawer;

import app.network.AppModule;
import app.network.DataServiceProvider;

/**
 * Injector that sets the DrawerActivity data service from an AppModule.
 */
public final class DaggerDrawerInjector implements DrawerInjector {
  private final AppModule apiModule;

  private DaggerDrawerInjector(AppModule apiModuleParam) {
    this.apiModule = apiModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DrawerActivity activity) {
    injectDataService(activity);
  }

  private DrawerActivity injectDataService(DrawerActivity instance) {
    DrawerMembersInjector.setDataService(instance, DataServiceProvider.provideDataService(apiModule));
    return instance;
  }

  public static final class Builder {
    private AppModule apiModule;

    private Builder() {
    }

    public Builder setApiModule(AppModule apiModule) {
      // A null argument throws NullPointerException here, instead of letting build create a
      // default module.
      dagger.internal.Preconditions.checkNotNull(apiModule);
      this.apiModule = apiModule;
      return this;
    }

    public DrawerInjector build() {
      if (apiModule == null) {
        this.apiModule = new AppModule();
      }
      return new DaggerDrawerInjector(apiModule);
    }
  }
}
