/*
 * Builds InitialLoadingTracker objects around a SessionContextDao taken from the stored provider.
 * The provider is read only when get() runs, so building the factory does not touch the DAO.
 */
package com.zennetec.nowchat.ui;

import com.zennetec.nowchat.repo.SessionContextDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InitialLoadingTracker_Factory implements Factory<InitialLoadingTracker> {

	private final Provider<SessionContextDao> sessionContextDaoProvider;

	@Override
	public InitialLoadingTracker get() {

		// Resolves the DAO again on each call, so whether trackers share one DAO depends on that
		// provider's scope.
		return newInstance(sessionContextDaoProvider.get());
	}

	public InitialLoadingTracker_Factory(Provider<SessionContextDao> sessionContextDaoProvider) {

		this.sessionContextDaoProvider = sessionContextDaoProvider;
	}

	public static InitialLoadingTracker_Factory create(Provider<SessionContextDao> sessionContextDaoProvider) {

		return new InitialLoadingTracker_Factory(sessionContextDaoProvider);
	}

	public static InitialLoadingTracker newInstance(SessionContextDao sessionContextDao) {

		return new InitialLoadingTracker(sessionContextDao);
	}
}
