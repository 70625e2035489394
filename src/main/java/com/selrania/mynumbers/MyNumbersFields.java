package com.selrania.mynumbers;

import com.drasabex.network.rxcalls.RxRealDataService;

/**
 * Writes the field directly, so dataService2 must stay visible within this package.
 */
public final class MyNumbersFields {
  public static void setDataService(MyNumbersActivity instance, RxRealDataService dataService) {
    instance.dataService2 = dataService;
  }
}
