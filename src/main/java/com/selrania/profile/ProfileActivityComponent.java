/*
 * Wires ProfileActivity: build takes the given AppModule or a default one, and inject sets both
 * the drawer's data service and the activity's presenter. Each of the two fields gets its own
 * DataServiceProvider call with the same module, so whether they share one instance depends on
 * that provider.
 */
package com.selrania.profile;

import com.selrania.drawer.DrawerMembersInjector;

import app.network.AppModule;
import app.network.DataServiceProvider;
import dagger.internal.Preconditions;

public final class ProfileActivityComponent implements ProfileInjector {
    private final AppModule appModule;

    public static Builder builder() {
        return new Builder();
    }

    private ProfileActivity injectProfileActivity(ProfileActivity profileActivity) {
        DrawerMembersInjector.setDataService(profileActivity, DataServiceProvider.provideDataService(appModule));
        ProfileFieldInjector.setPresenter(profileActivity, DataServiceProvider.provideDataService(appModule));
        return profileActivity;
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
        injectProfileActivity(profileActivity);
    }

    private ProfileActivityComponent(AppModule appModule) {
        this.appModule = appModule;
    }

    public static final class Builder {
        private AppModule appModule;

        public ProfileInjector build() {
            // If setModule was never called, a fresh AppModule is used.
            if (appModule == null) {
                appModule = new AppModule();
            }
            return new ProfileActivityComponent(appModule);
        }

        public Builder setModule(AppModule appModule) {
            // A null module is rejected here, at the setter, rather than later in build.
            Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }

        private Builder() {}
    }
}
