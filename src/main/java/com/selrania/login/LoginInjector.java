/*
 * Builds an injector that fills a LoginViewModel's session checker and data service. Each
 * dependency comes from a module or factory held by the injector. The builder may be given an
 * RxRealModule and a SessionCheckerFactory, and build() creates a default for each one left unset.
 * Each inject call runs both providers again.
 */
package com.selrania.login;

import app.network.AppModule;
import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxRealModule_ProvideDataServiceFactory;
import com.selrania.di.SessionCheckerProvider;
import com.selrania.di.SessionCheckerFactory;
import dagger.internal.Preconditions;

public final class LoginInjector implements ViewModelInjector {
  private final RxRealModule dataModule;

  private final SessionCheckerFactory sessionCheckerFactory;

  private LoginInjector(RxRealModule dataModule, SessionCheckerFactory sessionCheckerFactory) {
    this.sessionCheckerFactory = sessionCheckerFactory;
    this.dataModule = dataModule;
  }

  @Override
  public void inject(LoginViewModel target) {
    injectMembers(target);
  }

  /**
   * The session checker is set before the data service. Both are written straight into the view
   * model's fields through LoginFields.
   */
  private LoginViewModel injectMembers(LoginViewModel instance) {
    LoginFields.setSessionManager(instance, SessionCheckerProvider.provideSessionChecker(sessionCheckerFactory));
    LoginFields.setDataService(instance, RxRealModule_ProvideDataServiceFactory.provideDataService(dataModule));
    return instance;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RxRealModule dataModule;

    private SessionCheckerFactory sessionCheckerFactory;

    private Builder() {
    }

    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataModule(RxRealModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder sessionCheckerFactory(SessionCheckerFactory sessionCheckerFactory) {
      this.sessionCheckerFactory = Preconditions.checkNotNull(sessionCheckerFactory);
      return this;
    }

    /**
     * Modules left unset get default instances, so a builder with nothing set still yields a
     * working injector.
     */
    public ViewModelInjector build() {
      if (dataModule == null) {
        this.dataModule = new RxRealModule();
      }
      if (sessionCheckerFactory == null) {
        this.sessionCheckerFactory = new SessionCheckerFactory();
      }
      return new LoginInjector(dataModule, sessionCheckerFactory);
    }
  }
}
