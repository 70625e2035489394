/*
 * Builds the object that fills a RegisterActivity's two service fields from two modules. A caller
 * gets a Builder, may hand it each module, and build() creates a default module for any it was not
 * given. inject then passes the activity to RegisterActivityInjector, which sets serverRepository
 * from AppModule and dataService from RxRealModule. Every inject call asks both providers again
 * rather than caching a result here.
 */
package com.valnorix.com.login.register;

import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxRealModule_ProvideDataServiceFactory;

import app.network.AppModule;
import app.network.DataServiceProvider;

import dagger.internal.Preconditions;

public final class DaggerRegisterComponent implements RegisterInjector {
    private final AppModule appModule;
    private final RxRealModule rxRealModule;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * serverRepository comes from DataServiceProvider and AppModule, and dataService comes from
     * the RxRealModule factory; both fields must be set before the activity handles a click.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity registerActivity) {
        RegisterActivityInjector.injectServerRepository(registerActivity, DataServiceProvider.provideDataService(appModule));
        RegisterActivityInjector.injectDataService(registerActivity, RxRealModule_ProvideDataServiceFactory.provideDataService(rxRealModule));
        return registerActivity;
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
        injectRegisterActivity(registerActivity);
    }

    /**
     * Private, so only Builder.build creates it, and by then both modules are non-null.
     */
    private DaggerRegisterComponent(AppModule appModule, RxRealModule rxRealModule) {
        this.appModule = appModule;
        this.rxRealModule = rxRealModule;
    }

    public static final class Builder {
        private AppModule appModule;
        private RxRealModule rxRealModule;

        public RegisterInjector build() {
            if (appModule == null) {
                appModule = new AppModule();
            }
            if (rxRealModule == null) {
                rxRealModule = new RxRealModule();
            }
            return new DaggerRegisterComponent(appModule, rxRealModule);
        }

        public Builder appModule(AppModule module) {
            // A null argument fails here at once instead of being quietly replaced by the default
            // in build().
            Preconditions.checkNotNull(module);
            appModule = module;
            return this;
        }

        public Builder rxRealModule(RxRealModule module) {
            Preconditions.checkNotNull(module);
            rxRealModule = module;
            return this;
        }

        private Builder() {}
    }
}
