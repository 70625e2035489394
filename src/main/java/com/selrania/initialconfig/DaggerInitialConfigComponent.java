/*
 * Supplies an UpdateInitialConfigService with its RxRealDataService. The builder holds an
 * RxRealModule and falls back to a new one when none was set. inject asks the module's factory for
 * a data service and stores it through InitialConfigMembersInjector.
 */
package com.selrania.initialconfig;

import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxRealModule_ProvideDataServiceFactory;

public final class DaggerInitialConfigComponent implements InitialConfigComponent {
  private final RxRealModule rxRealModule;

  private DaggerInitialConfigComponent(RxRealModule rxRealModuleParam) {
    this.rxRealModule = rxRealModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(UpdateInitialConfigService initialConfigService) {
    injectDataService(initialConfigService);
  }

  private UpdateInitialConfigService injectDataService(
      UpdateInitialConfigService instance) {
    // A data service is requested from the factory on every inject call, always from the one
    // module fixed at build time.
    InitialConfigMembersInjector.injectDataService(instance, RxRealModule_ProvideDataServiceFactory.provideDataService(rxRealModule));
    return instance;
  }

  public static final class Builder {
    private RxRealModule rxRealModule;

    private Builder() {
    }

    public Builder setRxRealModule(RxRealModule rxRealModule) {
      // The argument goes through checkNotNull before it is stored, the same step DaggerDrawerInjector
      // takes.
      dagger.internal.Preconditions.checkNotNull(rxRealModule);
      this.rxRealModule = rxRealModule;
      return this;
    }

    public InitialConfigComponent build() {
      // Calling build without setRxRealModule is allowed, because the module is created here, so
      // the component never receives null.
      if (rxRealModule == null) {
        this.rxRealModule = new RxRealModule();
      }
      return new DaggerInitialConfigComponent(rxRealModule);
    }
  }
}
