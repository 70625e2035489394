package com.selrania.di;

import app.network.ServerRepository;

/**
 * Assigns the field directly, so the field must stay visible within this package.
 */
public final class CacheFields {
  public static void setCache(AuthSessionChecker instance,
      ServerRepository cache) {
    instance.dataServiceInterface = cache;
  }
}
