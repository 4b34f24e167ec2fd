/*
 * Builds SessionStateUIHandler objects from a session DAO, an InitialLoadingTracker, Android
 * Resources and a debug flag, all resolved from stored providers at get() time. The constructor
 * and create() only store the providers. newInstance is the single call site of the handler's
 * constructor and takes the flag as a primitive boolean.
 */
package com.zennetec.nowchat.ui;

import android.content.res.Resources;

import com.zennetec.nowchat.repo.SessionContextDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionStateUIHandler_Factory implements Factory<SessionStateUIHandler> {

	private final Provider<SessionContextDao> sessionContextDaoProvider;

	private final Provider<InitialLoadingTracker> initialLoadingTrackerProvider;

	private final Provider<Resources> resourcesProvider;

	/**
	 * The flag arrives boxed, and get() unboxes it when it passes the value into newInstance's
	 * boolean parameter. If this provider returned null, get() would throw a NullPointerException.
	 */
	private final Provider<Boolean> isDebugProvider;

	/**
	 * Resolves the four providers left to right on every call. The flag is read once here and
	 * fixed for the handler's lifetime, unlike the TypingIndicatorProvider and ViewModelDelayQueue
	 * factories, which pass a flag provider through.
	 */
	@Override
	public SessionStateUIHandler get() {

		return newInstance(sessionContextDaoProvider.get(), initialLoadingTrackerProvider.get(),
				resourcesProvider.get(), isDebugProvider.get());
	}

	/**
	 * Parameter order here, in create() and in newInstance() must stay aligned, since get()
	 * forwards values by position.
	 */
	public SessionStateUIHandler_Factory(Provider<SessionContextDao> sessionContextDaoProvider,
	                                     Provider<InitialLoadingTracker> initialLoadingTrackerProvider,
	                                     Provider<Resources> resourcesProvider,
	                                     Provider<Boolean> isDebugProvider) {

		this.sessionContextDaoProvider = sessionContextDaoProvider;
		this.initialLoadingTrackerProvider = initialLoadingTrackerProvider;
		this.resourcesProvider = resourcesProvider;
		this.isDebugProvider = isDebugProvider;
	}

	public static SessionStateUIHandler_Factory create(Provider<SessionContextDao> sessionContextDaoProvider,
	                                                   Provider<InitialLoadingTracker> initialLoadingTrackerProvider,
	                                                   Provider<Resources> resourcesProvider,
	                                                   Provider<Boolean> isDebugProvider) {

		return new SessionStateUIHandler_Factory(sessionContextDaoProvider, initialLoadingTrackerProvider,
				resourcesProvider, isDebugProvider);
	}

	/**
	 * Takes a primitive boolean, so callers outside Dagger cannot pass null for the debug flag.
	 */
	public static SessionStateUIHandler newInstance(SessionContextDao sessionContextDao,
	                                                InitialLoadingTracker initialLoadingTracker,
	                                                Resources resources, boolean isDebug) {

		return new SessionStateUIHandler(sessionContextDao, initialLoadingTracker, resources, isDebug);
	}
}
