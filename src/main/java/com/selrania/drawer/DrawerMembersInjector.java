/*
 * Writes a ServerRepository directly into a DrawerActivity's protected dataService field.
 */
package com.selrania.drawer;

import app.network.ServerRepository;

public final class DrawerMembersInjector {
  public static void setDataService(DrawerActivity instance, ServerRepository dataService) {
    instance.dataService = dataService;
  }
}
