package com.selrania.login;

import app.network.AppModule;
import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxRealModule_ProvideDataServiceFactory;
import com.selrania.di.CacheProvider;
import com.selrania.di.SessionCheckerFactory;
import dagger.internal.Preconditions;

/**
 * Puts a session checker and a data service on each LoginViewModel, both taken from modules fixed
 * at build time.
 */
public final class LoginInjector implements ViewModelListener {
  private final RxRealModule dataModule;

  private final SessionCheckerFactory cacheProvider;

  private LoginInjector(RxRealModule dataModule, SessionCheckerFactory cacheProvider) {
    this.cacheProvider = cacheProvider;
    this.dataModule = dataModule;
  }

  @Override
  public void onViewModelReady(LoginViewModel target) {
    injectMembers(target);
  }

  private LoginViewModel injectMembers(LoginViewModel instance) {
    // Both values are provided again for each target, so view models never share them.
    LoginFields.setCache(instance, CacheProvider.provideCache(cacheProvider));
    LoginFields.setDataService(instance, RxRealModule_ProvideDataServiceFactory.provideDataService(dataModule));
    return instance;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RxRealModule dataModule;

    private SessionCheckerFactory cacheModule;

    private Builder() {
    }

    /**
     * The AppModule is only null-checked and then dropped, because this injector never uses it.
     */
    @Deprecated
    public Builder cache(AppModule cache) {
      Preconditions.checkNotNull(cache);
      return this;
    }

    public Builder dataModule(RxRealModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder cacheModule(SessionCheckerFactory cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }

    public ViewModelListener build() {
      // Modules that were not set are filled with default instances, so build needs no arguments.
      if (dataModule == null) {
        this.dataModule = new RxRealModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new SessionCheckerFactory();
      }
      return new LoginInjector(dataModule, cacheModule);
    }
  }
}
