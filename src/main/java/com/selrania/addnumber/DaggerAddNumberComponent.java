/*
 * Builds the injector that AddNumberActivity calls from onCreate. The Builder collects an
 * AppModule, and build wraps it in this component. Each inject call asks DataServiceProvider for a
 * data service twice: first for the drawer through DrawerMembersInjector, then for the activity's
 * numberService through AddNumberInjector.
 */
package com.selrania.addnumber;

import com.selrania.drawer.DrawerMembersInjector;

import app.network.AppModule;
import app.network.DataServiceProvider;
import dagger.internal.Preconditions;

public final class DaggerAddNumberComponent implements AddNumberActivityInjector {
    private final AppModule module;

    public static DaggerAddNumberComponent.Builder builder() {
        return new DaggerAddNumberComponent.Builder();
    }

    private DaggerAddNumberComponent(AppModule module) {
        this.module = module;
    }

    @Override
    public void inject(AddNumberActivity addNumberActivity) {
        this.injectMembers(addNumberActivity);
    }

    /**
     * Drawer fields are filled before the activity's own field. It returns the same instance it
     * was given.
     */
    private AddNumberActivity injectMembers(AddNumberActivity instance) {
        DrawerMembersInjector.setDataService(instance, DataServiceProvider.provideDataService(module));
        AddNumberInjector.injectNumberService(instance, DataServiceProvider.provideDataService(module));
        return instance;
    }

    public static final class Builder {
        private AppModule module;

        private Builder() {
        }

        /**
         * Without a setModule call, build creates a default AppModule instead of failing.
         */
        public AddNumberActivityInjector build() {
            if (module == null) {
                module = new AppModule();
            }
            return new DaggerAddNumberComponent(module);
        }
        public DaggerAddNumberComponent.Builder setModule(AppModule module) {
            // The module passes through Preconditions.checkNotNull before it is stored.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

    }

}
