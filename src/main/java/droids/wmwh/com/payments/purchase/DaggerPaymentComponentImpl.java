package droids.wmwh.com.payments.purchase;

import app.analytics.TrackerFactory;

import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxRealModule_ProvideDataServiceFactory;

import dagger.internal.Preconditions;

import droids.wmwh.com.payments.AddSubscriptionWorker;

/**
 * Supplies AddSubscriptionWorker and PaymentDataLoader with an RxRealDataService from
 * RxRealModule; the loader also gets the TrackerFactory.
 */
public final class DaggerPaymentComponentImpl implements ServiceInjector {
    private final RxRealModule rxRealModule;
    private final TrackerFactory trackerFactory;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void injectWorker(AddSubscriptionWorker worker) {
        worker.setDataService(RxRealModule_ProvideDataServiceFactory.provideDataService(rxRealModule));
    }

    @Override
    public void injectDataLoader(PaymentDataLoader dataLoader) {
        dataLoader.setDataService(RxRealModule_ProvideDataServiceFactory.provideDataService(rxRealModule));
        dataLoader.setTrackerFactory(trackerFactory);
    }

    private DaggerPaymentComponentImpl(RxRealModule rxRealModule, TrackerFactory trackerFactory) {
        this.rxRealModule = rxRealModule;
        this.trackerFactory = trackerFactory;
    }

    public static final class Builder {
        private RxRealModule rxRealModule;
        private TrackerFactory trackerFactory;

        public ServiceInjector build() {
            if (rxRealModule == null) {
                rxRealModule = new RxRealModule();
            }
            return new DaggerPaymentComponentImpl(rxRealModule, trackerFactory);
        }

        public Builder rxRealModule(RxRealModule module) {
            Preconditions.checkNotNull(module);
            rxRealModule = module;
            return this;
        }

        public Builder trackerFactory(TrackerFactory factory) {
            Preconditions.checkNotNull(factory);
            trackerFactory = factory;
            return this;
        }

        private Builder() {}
    }
}
