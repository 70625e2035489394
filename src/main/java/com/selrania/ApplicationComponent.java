package com.selrania;

import app.core.data.DataModule;
import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxRealModule_ProvideDataServiceFactory;
import dagger.internal.Preconditions;

/**
 * Fills WhatsMonitorApplication's data service and licence provider from the modules fixed at
 * build time.
 */
public final class ApplicationComponent implements ApplicationInjector {
  private final DataModule dataModule;

  private final RxRealModule rxRealModule;

  private ApplicationComponent(DataModule dataModule, RxRealModule rxRealModule) {
    this.dataModule = dataModule;
    this.rxRealModule = rxRealModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(WhatsMonitorApplication application) {
    application.setRxDataService(RxRealModule_ProvideDataServiceFactory.provideDataService(rxRealModule));
    application.setLicenseProvider(dataModule.provideDataStore());
  }

  public static final class Builder {
    private DataModule dataModule;

    private RxRealModule rxRealModule;

    private Builder() {
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder rxRealModule(RxRealModule rxRealModule) {
      this.rxRealModule = Preconditions.checkNotNull(rxRealModule);
      return this;
    }

    public ApplicationInjector build() {
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (rxRealModule == null) {
        this.rxRealModule = new RxRealModule();
      }
      return new ApplicationComponent(dataModule, rxRealModule);
    }
  }
}
