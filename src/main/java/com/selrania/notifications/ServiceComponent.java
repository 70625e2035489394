/*
 * Fills the messaging service's data-service field. The builder settles on an AppModule and build
 * wraps it in this component. Each inject call then hands the service to ServiceFieldInjector,
 * along with a repository that DataServiceProvider builds from that module. Every call goes back
 * to the provider with the same module.
 */
package com.selrania.notifications;

import core.data.component.AppComponent;
import app.network.AppModule;
import app.network.DataServiceProvider;
import dagger.internal.Preconditions;

public final class ServiceComponent implements MessagingServiceInjector {
    private final AppModule appModule;

    public static Builder builder() {
        return new Builder();
    }

    private MyFirebaseMessagingService injectService(MyFirebaseMessagingService service) {
        ServiceFieldInjector.injectDependency(service, DataServiceProvider.provideDataService(appModule));
        return service;
    }

    @Override
    public void inject(MyFirebaseMessagingService service) {
        injectService(service);
    }

    private ServiceComponent(AppModule appModule) {
        this.appModule = appModule;
    }

    public static final class Builder {
        private AppModule appModule;

        @Deprecated
        public Builder setAppComponent(AppComponent appComponent) {
            // Only rejects null; the component passed in is neither stored nor used, so calling
            // this has no effect on what build returns.
            Preconditions.checkNotNull(appComponent);
            return this;
        }

        public MessagingServiceInjector build() {
            // Without an earlier setAppModule call, a default AppModule is made here.
            if (appModule == null) {
                appModule = new AppModule();
            }
            return new ServiceComponent(appModule);
        }

        public Builder setAppModule(AppModule appModule) {
            Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }

        private Builder() {}
    }
}
