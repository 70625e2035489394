/*
 * Writes the given repository directly into the messaging service's field, so that field needs
 * package access.
 */
package com.selrania.notifications;

import app.network.ServerRepository;

public final class ServiceFieldInjector {

	public static void injectDependency(
			final MyFirebaseMessagingService myFirebaseMessagingService,
			final ServerRepository dataServiceInterface
	)
	{
		myFirebaseMessagingService.dataServiceInterface = dataServiceInterface;
	}

}
