/*
 * Builds the object that gives a NewsFragment its data service. A caller gets a Builder, may
 * supply an RxRealModule, and build() falls back to a new one if none was given. inject passes the
 * fragment to NewsFragmentInjector, which sets its rxServerService from the module's provider. The
 * provider is called again on each inject.
 */
package com.valnorix.com.news;

import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxRealModule_ProvideDataServiceFactory;

import dagger.internal.Preconditions;

public final class DaggerNewsInjector implements NewsInjector {
    private final RxRealModule rxRealModule;

    public static Builder builder() {
        return new Builder();
    }

    private NewsFragment injectNewsFragment(NewsFragment fragment) {
        // The provider is called here on every inject, not once when the injector is built.
        NewsFragmentInjector.injectDataService(fragment, RxRealModule_ProvideDataServiceFactory.provideDataService(rxRealModule));
        return fragment;
    }

    @Override
    public void inject(NewsFragment fragment) {
        injectNewsFragment(fragment);
    }

    /**
     * Private, so instances come only from Builder.build, which guarantees a non-null module.
     */
    private DaggerNewsInjector(RxRealModule rxRealModule) {
        this.rxRealModule = rxRealModule;
    }

    public static final class Builder {
        private RxRealModule rxRealModule;

        /**
         * If rxRealModule was never called, a default RxRealModule is created.
         */
        public NewsInjector build() {
            if (rxRealModule == null) {
                rxRealModule = new RxRealModule();
            }
            return new DaggerNewsInjector(rxRealModule);
        }

        public Builder rxRealModule(RxRealModule module) {
            // A null module fails here instead of reaching build() and being swapped for the
            // default.
            Preconditions.checkNotNull(module);
            rxRealModule = module;
            return this;
        }

        private Builder() {}
    }
}
