/*
 * Builds a new TopicAdapter around a ThemingManager resolved from the stored provider on each
 * get() call. create() returns a new factory on each call, since this factory holds a provider.
 */
package com.zennetec.nowchat.ui;

import com.zennetec.nowchat.network.ThemingManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TopicAdapter_Factory implements Factory<TopicAdapter> {

	private final Provider<ThemingManager> themingManagerProvider;

	@Override
	public TopicAdapter get() {

		return newInstance(themingManagerProvider.get());
	}

	public TopicAdapter_Factory(Provider<ThemingManager> themingManagerProvider) {

		this.themingManagerProvider = themingManagerProvider;
	}

	public static TopicAdapter_Factory create(Provider<ThemingManager> themingManagerProvider) {

		return new TopicAdapter_Factory(themingManagerProvider);
	}

	public static TopicAdapter newInstance(ThemingManager themingManager) {

		return new TopicAdapter(themingManager);
	}
}
