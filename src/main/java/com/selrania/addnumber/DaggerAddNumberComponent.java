package com.selrania.addnumber;

import com.selrania.drawer.DrawerMembersInjector;

import app.network.AppModule;
import app.network.DataServiceProvider;

/**
 * Builds the injector for AddNumberActivity from one AppModule.
 */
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

    private AddNumberActivity injectMembers(AddNumberActivity instance) {
        // The drawer parent and the activity each get a repository from a separate provider call,
        // which may return two different instances.
        DrawerMembersInjector.setDataService(instance, DataServiceProvider.provideServerRepository(module));
        AddNumberInjector.injectNumberService(instance, DataServiceProvider.provideServerRepository(module));
        return instance;
    }

    public static final class Builder {
        private AppModule module;

        private Builder() {
        }

        /**
         * Without setModule, a new AppModule is used, so build() never gets a null module.
         */
        public AddNumberActivityInjector build() {
            if (module == null) {
                module = new AppModule();
            }
            return new DaggerAddNumberComponent(module);
        }
        public DaggerAddNumberComponent.Builder setModule(AppModule module) {
            // The module passes through g.a.a.b before it is stored.
            this.module = g.a.a.b(module);
            return this;
        }

    }

}
