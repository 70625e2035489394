/*
 * Sets the activity's presenter field to the given repository and does nothing else.
 */
package com.valnorix.com.login.change;

import app.network.ServerRepository;

public final class ChangePasswordInjector {
    public static void injectPresenter(ChangePasswordActivity instance, ServerRepository presenter) {
        instance.presenter = presenter;
    }
}
