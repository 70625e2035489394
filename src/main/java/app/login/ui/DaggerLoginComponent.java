package app.login.ui;

import app.network.AppModule;
import app.network.DataServiceProvider;

import dagger.internal.Preconditions;

/**
 * Gives LoginFragment its ServerRepository from an AppModule.
 */
public final class DaggerLoginComponent implements LoginInjector {
    private final AppModule appModule;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(LoginFragment loginFragment) {
        loginFragment.dataServiceInterface = DataServiceProvider.provideDataService(appModule);
    }

    private DaggerLoginComponent(AppModule appModule) {
        this.appModule = appModule;
    }

    public static final class Builder {
        private AppModule appModule;

        public LoginInjector build() {
            if (appModule == null) {
                appModule = new AppModule();
            }
            return new DaggerLoginComponent(appModule);
        }

        public Builder appModule(AppModule module) {
            Preconditions.checkNotNull(module);
            appModule = module;
            return this;
        }

        private Builder() {}
    }
}
