/*
 * Builds ConversationAdapter instances for Dagger by pulling one value from each of nine stored
 * providers and passing them, in a fixed order, to the adapter's constructor. The constructor and
 * the static create method only store the providers. Nothing is resolved until get() runs, and
 * each get() call resolves every provider again. The static newInstance method is the single place
 * where the constructor is called, so both get() and callers that already hold the values go
 * through it.
 */
package com.zennetec.nowchat.ui;

import android.content.res.Resources;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.controls.inline.InlineControl;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.ImageLoader;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import com.zennetec.nowchat.utilities.date.DateFormatter;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConversationAdapter_Factory implements Factory<ConversationAdapter> {

	/**
	 * The map's values are Providers rather than controls, so the adapter receives factories it
	 * can call per control class instead of ready-built controls; get() unwraps only the outer
	 * provider.
	 */
	private final Provider<Map<Class<? extends InlineControl>, Provider<InlineControl>>> inlineControlMapProvider;

	private final Provider<ImageLoader> imageLoaderProvider;

	private final Provider<ThemingManager> themingManagerProvider;

	private final Provider<LinkLauncher> linkLauncherProvider;

	private final Provider<MarkdownUtils> markdownUtilsProvider;

	private final Provider<Resources> resourcesProvider;

	private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

	private final Provider<DateFormatter> dateFormatterProvider;

	private final Provider<ConversationUiHelper> conversationUiHelperProvider;

	/**
	 * Calls get() on each of the nine providers on every call, left to right in argument order.
	 * Whether two adapters share a dependency depends on how that provider is scoped, not on this
	 * factory.
	 */
	@Override
	public ConversationAdapter get() {

		return newInstance(inlineControlMapProvider.get(), imageLoaderProvider.get(), themingManagerProvider.get(),
				linkLauncherProvider.get(), markdownUtilsProvider.get(), resourcesProvider.get(),
				longClickMenuManagerProvider.get(), dateFormatterProvider.get(), conversationUiHelperProvider.get());
	}

	/**
	 * Stores the providers without calling them, so building the factory does not build any
	 * dependency; a null provider surfaces only as a NullPointerException inside get().
	 */
	public ConversationAdapter_Factory(
			Provider<Map<Class<? extends InlineControl>, Provider<InlineControl>>> inlineControlMapProvider,
			Provider<ImageLoader> imageLoaderProvider, Provider<ThemingManager> themingManagerProvider,
			Provider<LinkLauncher> linkLauncherProvider, Provider<MarkdownUtils> markdownUtilsProvider,
			Provider<Resources> resourcesProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider,
			Provider<DateFormatter> dateFormatterProvider,
			Provider<ConversationUiHelper> conversationUiHelperProvider) {

		this.inlineControlMapProvider = inlineControlMapProvider;
		this.imageLoaderProvider = imageLoaderProvider;
		this.themingManagerProvider = themingManagerProvider;
		this.linkLauncherProvider = linkLauncherProvider;
		this.markdownUtilsProvider = markdownUtilsProvider;
		this.resourcesProvider = resourcesProvider;
		this.longClickMenuManagerProvider = longClickMenuManagerProvider;
		this.dateFormatterProvider = dateFormatterProvider;
		this.conversationUiHelperProvider = conversationUiHelperProvider;
	}

	/**
	 * Static twin of the constructor with the same parameter order; changing one signature means
	 * changing both, and get() as well.
	 */
	public static ConversationAdapter_Factory create(
			Provider<Map<Class<? extends InlineControl>, Provider<InlineControl>>> inlineControlMapProvider,
			Provider<ImageLoader> imageLoaderProvider, Provider<ThemingManager> themingManagerProvider,
			Provider<LinkLauncher> linkLauncherProvider, Provider<MarkdownUtils> markdownUtilsProvider,
			Provider<Resources> resourcesProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider,
			Provider<DateFormatter> dateFormatterProvider,
			Provider<ConversationUiHelper> conversationUiHelperProvider) {

		return new ConversationAdapter_Factory(inlineControlMapProvider, imageLoaderProvider, themingManagerProvider,
				linkLauncherProvider, markdownUtilsProvider, resourcesProvider, longClickMenuManagerProvider,
				dateFormatterProvider, conversationUiHelperProvider);
	}

	/**
	 * Argument order here must match the ConversationAdapter constructor exactly, since several
	 * neighbouring parameters could be swapped without the types catching it.
	 */
	public static ConversationAdapter newInstance(
			Map<Class<? extends InlineControl>, Provider<InlineControl>> inlineControlMap, ImageLoader imageLoader,
			ThemingManager themingManager, LinkLauncher linkLauncher, MarkdownUtils markdownUtils,
			Resources resources, LongClickMenuManager longClickMenuManager, DateFormatter dateFormatter,
			ConversationUiHelper conversationUiHelper) {

		return new ConversationAdapter(inlineControlMap, imageLoader, themingManager, linkLauncher, markdownUtils,
				resources, longClickMenuManager, dateFormatter, conversationUiHelper);
	}
}
