/*
 * Assigns the given RxRealDataService directly to an UpdateInitialConfigService's rxServerService
 * field.
 */
package com.selrania.initialconfig;

import com.drasabex.network.rxcalls.RxRealDataService;

public final class InitialConfigMembersInjector {
  public static void injectDataService(UpdateInitialConfigService instance,
      RxRealDataService dataService) {
    instance.rxServerService = dataService;
  }
}
