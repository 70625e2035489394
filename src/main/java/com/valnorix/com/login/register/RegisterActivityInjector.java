/*
 * Static setters that DaggerRegisterComponent uses to write RegisterActivity's two non-private
 * service fields. The class must stay in the activity's package to reach those fields.
 */
package com.valnorix.com.login.register;

import com.drasabex.network.rxcalls.RxRealDataService;

import app.network.ServerRepository;

public final class RegisterActivityInjector {
    public static void injectServerRepository(RegisterActivity registerActivity, ServerRepository serverRepository) {
        registerActivity.serverRepository = serverRepository;
    }

    public static void injectDataService(RegisterActivity registerActivity, RxRealDataService dataService) {
        registerActivity.dataService = dataService;
    }
}
