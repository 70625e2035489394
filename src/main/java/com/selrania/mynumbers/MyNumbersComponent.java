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
public final class MyNumbersComponent implements MyNumbersListener {
    private final RxRealModule rxModule;
    private final AppModule paymentModule;

    public static Builder builder() {
        return new Builder();
    }

    private MyNumbersComponent(RxRealModule rxModule, AppModule paymentModule) {
        this.rxModule = rxModule;
        this.paymentModule = paymentModule;
    }

    @Override
    public void onActivityReady(MyNumbersActivity activity) {
        DrawerMembersInjector.setDataService(activity, DataServiceProvider.provideDataService(paymentModule));
        MyNumbersFields.setDataService(activity, rxModule.provideDataService());
    }

    @Override
    public void onProblemReported(ReportProblemFragment reportProblemFragment) {
        ReportProblemFieldInjector.setRxDataService(reportProblemFragment, rxModule.provideDataService());
    }

    @Override
    public void onContactChanged(MyNumbersAdapter adapter) {
        adapter.dataService = rxModule.provideDataService();
    }

    public static final class Builder {
        private RxRealModule rxModule;
        private AppModule paymentModule;

        private Builder() {
        }

        public Builder rxModule(RxRealModule rxModule) {
            this.rxModule = Preconditions.checkNotNull(rxModule);
            return this;
        }

        public Builder paymentModule(AppModule paymentModule) {
            this.paymentModule = Preconditions.checkNotNull(paymentModule);
            return this;
        }

        /**
         * Nothing this component fills reads the tracker, so the module is only checked.
         */
        public Builder appModule(TrackerFactory trackerFactory) {
            Preconditions.checkNotNull(trackerFactory);
            return this;
        }

        /**
         * Missing modules are created here, so build() never gets a null module.
         */
        public MyNumbersListener build() {
            if (rxModule == null) {
                rxModule = new RxRealModule();
            }
            if (paymentModule == null) {
                paymentModule = new AppModule();
            }
            return new MyNumbersComponent(rxModule, paymentModule);
        }
    }
}
