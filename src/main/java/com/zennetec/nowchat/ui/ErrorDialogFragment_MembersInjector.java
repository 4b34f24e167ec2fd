/*
 * Fills the injectable fields of an ErrorDialogFragment that was created elsewhere, for example by
 * the framework when it recreates a fragment, where Dagger cannot call a constructor.
 * injectMembers resolves three providers and writes the results into the instance. It starts with
 * the superclass's Android injector and then sets the fragment's own two fields. The static inject
 * methods are also called by ErrorDialogFragment_Factory, so both paths assign the same fields in
 * the same order.
 */
package com.zennetec.nowchat.ui;

import com.zennetec.nowchat.network.ThemingManager;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ErrorDialogFragment_MembersInjector implements MembersInjector<ErrorDialogFragment> {

	private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

	private final Provider<ThemingManager> themingManagerProvider;

	private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

	/**
	 * Each call resolves every provider again, so injecting two fragments may or may not give them
	 * the same objects, depending on each provider's scoping.
	 */
	@Override
	public void injectMembers(ErrorDialogFragment instance) {

		dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
		injectThemingManager(instance, themingManagerProvider.get());
		injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
	}

	public ErrorDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
											   Provider<ThemingManager> themingManagerProvider,
											   Provider<UIInteractionHandler> uiInteractionHandlerProvider) {

		this.androidInjectorProvider = androidInjectorProvider;
		this.themingManagerProvider = themingManagerProvider;
		this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
	}

	/**
	 * The return type is the MembersInjector interface, so callers depend only on injectMembers
	 * and not on this class.
	 */
	public static MembersInjector<ErrorDialogFragment> create(
			Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
			Provider<ThemingManager> themingManagerProvider,
			Provider<UIInteractionHandler> uiInteractionHandlerProvider) {

		return new ErrorDialogFragment_MembersInjector(androidInjectorProvider, themingManagerProvider,
				uiInteractionHandlerProvider);
	}

	/**
	 * Writes straight into the fragment's field, which works only because that field is visible
	 * within the package; making it private would break this method.
	 */
	public static void injectThemingManager(ErrorDialogFragment instance, ThemingManager themingManager){

		instance.themingManager = themingManager;
	}

	public static void injectUiInteractionHandler(ErrorDialogFragment instance,
	                                              UIInteractionHandler uiInteractionHandler){

		instance.uiInteractionHandler = uiInteractionHandler;
	}
}
