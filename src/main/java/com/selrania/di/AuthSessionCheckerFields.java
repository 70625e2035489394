package com.selrania.di;

import app.network.ServerRepository;

/**
 * Assigns the field directly, so the field must stay visible within this package.
 */
public final class AuthSessionCheckerFields {
  public static void setDataService(AuthSessionChecker instance,
      ServerRepository dataService) {
    instance.dataServiceInterface = dataService;
  }
}
