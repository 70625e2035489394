/*
 * Gives AddNumberActivity its ServerRepository by writing the package-private field during
 * injection.
 */
package com.selrania.addnumber;

import app.network.ServerRepository;

public final class AddNumberInjector {

    public static void injectNumberService(AddNumberActivity activity, ServerRepository numberService) {
        activity.numberService = numberService;
    }

}
