/*
 * Static setter that lets DaggerNewsInjector write the fragment's non-private rxServerService
 * field.
 */
package com.valnorix.com.news;

import com.drasabex.network.rxcalls.RxRealDataService;

public final class NewsFragmentInjector {
    public static void injectDataService(NewsFragment newsFragment, RxRealDataService dataService) {
        newsFragment.rxServerService = dataService;
    }
}
