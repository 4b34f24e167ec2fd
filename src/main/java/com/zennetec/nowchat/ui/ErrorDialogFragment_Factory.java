/*
 * Builds ErrorDialogFragment instances for Dagger in two phases: a no-argument construction, then
 * field assignment. get() creates the fragment through newInstance() and then fills in three
 * fields from the stored providers. It uses the static injector methods of
 * ErrorDialogFragment_MembersInjector and DaggerAppCompatDialogFragment_MembersInjector rather
 * than constructor arguments.
 */
package com.zennetec.nowchat.ui;

import com.zennetec.nowchat.network.ThemingManager;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ErrorDialogFragment_Factory implements Factory<ErrorDialogFragment> {

	private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

	private final Provider<ThemingManager> themingManagerProvider;

	private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

	@Override
	public ErrorDialogFragment get() {

		// The fields are written only after construction, so the fragment's constructor and field
		// initializers cannot use themingManager, uiInteractionHandler or the Android injector.
		ErrorDialogFragment instance = newInstance();
		// Fills the superclass's injector field first, then the fragment's own fields, mirroring
		// the order used in ErrorDialogFragment_MembersInjector.injectMembers.
		dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
		ErrorDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
		ErrorDialogFragment_MembersInjector.injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
		return instance;
	}

	public ErrorDialogFragment_Factory(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
									   Provider<ThemingManager> themingManagerProvider,
									   Provider<UIInteractionHandler> uiInteractionHandlerProvider) {

		this.androidInjectorProvider = androidInjectorProvider;
		this.themingManagerProvider = themingManagerProvider;
		this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
	}

	public static ErrorDialogFragment_Factory create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
													 Provider<ThemingManager> themingManagerProvider,
													 Provider<UIInteractionHandler> uiInteractionHandlerProvider) {

		return new ErrorDialogFragment_Factory(androidInjectorProvider, themingManagerProvider, uiInteractionHandlerProvider);
	}

	/**
	 * Plain construction with no injection; callers of this method get a fragment whose injected
	 * fields are still unset.
	 */
	public static ErrorDialogFragment newInstance() {

		return new ErrorDialogFragment();
	}
}
