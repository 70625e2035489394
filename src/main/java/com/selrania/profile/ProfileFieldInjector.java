/*
 * Puts the repository into ProfileActivity's presenter field directly; ProfileActivityComponent
 * calls it during inject.
 */
package com.selrania.profile;

import app.network.ServerRepository;

public final class ProfileFieldInjector {

	public static void setPresenter(
			final ProfileActivity profileActivity,
			final ServerRepository serverRepository
	)
	{
		profileActivity.presenter = serverRepository;
	}

}
