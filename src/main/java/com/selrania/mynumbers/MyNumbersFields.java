package com.selrania.mynumbers;

import com.drasabex.network.rxcalls.RxRealDataService;

/**
 * Writes the field directly, so rxDataService must stay visible within this package.
 */
public final class MyNumbersFields {
  public static void setDataService(MyNumbersActivity instance, RxRealDataService dataService) {
    instance.rxDataService = dataService;
  }
}
