/*
 * Stores the given repository in the activity's presenter field and does nothing more.
 */
package com.valnorix.com.login.recovery;

import app.network.ServerRepository;

public final class AccountRecoveryInjector {
    public static void injectPresenter(AccountRecoveryActivity instance, ServerRepository presenter) {
        instance.presenter = presenter;
    }
}
