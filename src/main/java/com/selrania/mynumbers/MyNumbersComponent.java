package com.selrania.mynumbers;

import com.drasabex.network.rxcalls.RxRealModule;
import com.selrania.drawer.DrawerMembersInjector;
import com.selrania.reportaproblem.ReportProblemFieldInjector;
import com.selrania.reportaproblem.ReportProblemFragment;

import app.analytics.TrackerFactory;
import app.network.AppModule;
import app.network.DataServiceProvider;
import dagger.internal.Preconditions;

/**
 * Fills the data services of the numbers screen, its number cards and the problem report.
 */
public final class MyNumbersComponent implements MyNumbersInjector {
    private final RxRealModule rxModule;
    private final AppModule appModule;

    public static Builder builder() {
        return new Builder();
    }

    private MyNumbersComponent(RxRealModule rxModule, AppModule appModule) {
        this.rxModule = rxModule;
        this.appModule = appModule;
    }

    @Override
    public void inject(MyNumbersActivity activity) {
        DrawerMembersInjector.setDataService(activity, DataServiceProvider.provideDataService(appModule));
        MyNumbersFields.setDataService(activity, rxModule.provideDataService());
    }

    @Override
    public void inject(ReportProblemFragment reportProblemFragment) {
        ReportProblemFieldInjector.setRxDataService(reportProblemFragment, rxModule.provideDataService());
    }

    @Override
    public void inject(MyNumbersAdapter adapter) {
        adapter.dataService = rxModule.provideDataService();
    }

    public static final class Builder {
        private RxRealModule rxModule;
        private AppModule appModule;

        private Builder() {
        }

        public Builder rxModule(RxRealModule rxModule) {
            this.rxModule = Preconditions.checkNotNull(rxModule);
            return this;
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Nothing this component fills reads the tracker, so the module is only checked.
         */
        public Builder trackerFactory(TrackerFactory trackerFactory) {
            Preconditions.checkNotNull(trackerFactory);
            return this;
        }

        /**
         * Missing modules are created here, so build() never gets a null module.
         */
        public MyNumbersInjector build() {
            if (rxModule == null) {
                rxModule = new RxRealModule();
            }
            if (appModule == null) {
                appModule = new AppModule();
            }
            return new MyNumbersComponent(rxModule, appModule);
        }
    }
}
