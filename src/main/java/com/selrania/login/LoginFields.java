package com.selrania.login;

import com.drasabex.network.rxcalls.RxRealDataService;
import com.selrania.di.SessionChecker;

/**
 * Writes the fields directly, so rxServerService and sessionManager must stay visible within this
 * package.
 */
public final class LoginFields {
  public static void setDataService(LoginViewModel instance,
      RxRealDataService dataService) {
    instance.rxServerService = dataService;
  }

  public static void setSessionManager(LoginViewModel instance, SessionChecker sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
