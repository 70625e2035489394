/*
 * Supplies ChangePasswordActivity with its ServerRepository. builder() returns a Builder, and
 * either setModule or a default new AppModule fixes the module. build wraps that module, and
 * inject asks DataServiceProvider for a repository from it and hands the result to
 * ChangePasswordInjector.
 */
package com.valnorix.com.login.change;

import app.network.AppModule;
import app.network.DataServiceProvider;

import dagger.internal.Preconditions;

public final class ChangePasswordComponentImpl implements ChangePasswordComponent {
    private final AppModule module;

    public static final class Builder {
        private AppModule module;

        /**
         * Without setModule a fresh AppModule is used, so build never passes null.
         */
        public ChangePasswordComponent build() {
            if (this.module == null) {
                this.module = new AppModule();
            }
            return new ChangePasswordComponentImpl(this.module);
        }

        public Builder setModule(AppModule module) {
            // Runs before the assignment, so a null module is rejected here.
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        private Builder() {
        }
    }

    @Override
    public void inject(ChangePasswordActivity activity) {
        injectActivity(activity);
    }

    private ChangePasswordComponentImpl(AppModule module) {
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A repository is requested from the provider on every inject call.
     */
    private ChangePasswordActivity injectActivity(ChangePasswordActivity instance) {
        ChangePasswordInjector.injectPresenter(instance, DataServiceProvider.provideDataService(this.module));
        return instance;
    }
}
