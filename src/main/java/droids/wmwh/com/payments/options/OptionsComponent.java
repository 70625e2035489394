package droids.wmwh.com.payments.options;

import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxRealModule_ProvideDataServiceFactory;

import dagger.internal.Preconditions;

/**
 * Supplies PaymentFragment with an RxRealDataService from RxRealModule.
 */
public final class OptionsComponent implements PaymentOptionsInjector {
    private final RxRealModule rxRealModule;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PaymentFragment fragment) {
        fragment.setRxServerService(RxRealModule_ProvideDataServiceFactory.provideDataService(rxRealModule));
    }

    private OptionsComponent(RxRealModule rxRealModule) {
        this.rxRealModule = rxRealModule;
    }

    public static final class Builder {
        private RxRealModule rxRealModule;

        public PaymentOptionsInjector build() {
            if (rxRealModule == null) {
                rxRealModule = new RxRealModule();
            }
            return new OptionsComponent(rxRealModule);
        }

        public Builder rxRealModule(RxRealModule module) {
            Preconditions.checkNotNull(module);
            rxRealModule = module;
            return this;
        }

        private Builder() {}
    }
}
