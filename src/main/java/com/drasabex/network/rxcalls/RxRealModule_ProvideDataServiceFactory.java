package com.drasabex.network.rxcalls;

import dagger.internal.Preconditions;

/**
 * Hands out the data service of the given module.
 */
public final class RxRealModule_ProvideDataServiceFactory {
  public static RxRealDataService provideDataService(RxRealModule instance) {
    return Preconditions.checkNotNull(instance.provideDataService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
