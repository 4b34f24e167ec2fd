/*
 * Builds CardCarouselInlineControl objects for Dagger from eleven providers, the most of any
 * factory here. They include a map of OutputCard values keyed by String and a FallbackOutputCard,
 * alongside the interaction handler, theme colours, Picasso, URL utilities, link launcher,
 * long-click menu manager, bottom-sheet launcher, an AndroidX ViewModelProvider.Factory and a
 * feedback UI handler. The constructor only stores the providers. get() draws one value from each,
 * in declaration order, and passes all eleven to newInstance, which calls the control's
 * constructor, so each call returns a new control and nothing is cached between calls.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.squareup.picasso.Picasso;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CardCarouselInlineControl_Factory implements Factory<CardCarouselInlineControl> {
  /**
   * The whole map is handed over as one value; how its entries are filled, and which keys exist,
   * is decided by the bindings that feed this provider.
   */
  private final Provider<Map<String, OutputCard>> outputCardsProvider;

  /**
   * Passed alongside the map as a separate argument, named defaultOutputCard at the constructor.
   */
  private final Provider<FallbackOutputCard> defaultOutputCardProvider;

  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<ThemeColorSupplier> themeColorSupplierProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  /**
   * Each get() asks for a BottomSheetLauncher. When BottomSheetLauncher_Factory backs this
   * provider it builds a new launcher per call, so two controls do not share a launcher through
   * that path.
   */
  private final Provider<BottomSheetLauncher> bottomSheetLauncherProvider;

  /**
   * The control receives a factory for view models rather than a built view model.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeedbackUIHandler> feedbackUIHandlerProvider;

  public CardCarouselInlineControl_Factory(
      Provider<Map<String, OutputCard>> outputCardsProvider,
      Provider<FallbackOutputCard> defaultOutputCardProvider,
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<ThemeColorSupplier> themeColorSupplierProvider,
      Provider<Picasso> picassoProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<BottomSheetLauncher> bottomSheetLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeedbackUIHandler> feedbackUIHandlerProvider) {
    this.outputCardsProvider = outputCardsProvider;
    this.defaultOutputCardProvider = defaultOutputCardProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.themeColorSupplierProvider = themeColorSupplierProvider;
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.linkLauncherProvider = linkLauncherProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.bottomSheetLauncherProvider = bottomSheetLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.feedbackUIHandlerProvider = feedbackUIHandlerProvider;
  }

  @Override
  public CardCarouselInlineControl get() {
    // Provider lookups run left to right in argument order. If one throws, the remaining providers
    // are not called and no control is created.
    return newInstance(
        outputCardsProvider.get(),
        defaultOutputCardProvider.get(),
        interactionHandlerProvider.get(),
        themeColorSupplierProvider.get(),
        picassoProvider.get(),
        urlUtilsProvider.get(),
        linkLauncherProvider.get(),
        longClickMenuManagerProvider.get(),
        bottomSheetLauncherProvider.get(),
        viewModelFactoryProvider.get(),
        feedbackUIHandlerProvider.get());
  }

  public static CardCarouselInlineControl_Factory create(
      Provider<Map<String, OutputCard>> outputCardsProvider,
      Provider<FallbackOutputCard> defaultOutputCardProvider,
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<ThemeColorSupplier> themeColorSupplierProvider,
      Provider<Picasso> picassoProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<BottomSheetLauncher> bottomSheetLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeedbackUIHandler> feedbackUIHandlerProvider) {
    return new CardCarouselInlineControl_Factory(
        outputCardsProvider,
        defaultOutputCardProvider,
        interactionHandlerProvider,
        themeColorSupplierProvider,
        picassoProvider,
        urlUtilsProvider,
        linkLauncherProvider,
        longClickMenuManagerProvider,
        bottomSheetLauncherProvider,
        viewModelFactoryProvider,
        feedbackUIHandlerProvider);
  }

  /**
   * Lets callers that already hold all eleven values build the control directly; the values are
   * forwarded unchanged, with no checks.
   */
  public static CardCarouselInlineControl newInstance(
      Map<String, OutputCard> outputCards,
      FallbackOutputCard defaultOutputCard,
      UIInteractionHandler interactionHandler,
      ThemeColorSupplier themeColorSupplier,
      Picasso picasso,
      UrlUtils urlUtils,
      LinkLauncher linkLauncher,
      LongClickMenuManager longClickMenuManager,
      BottomSheetLauncher bottomSheetLauncher,
      ViewModelProvider.Factory viewModelFactory,
      FeedbackUIHandler feedbackUIHandler) {
    return new CardCarouselInlineControl(
        outputCards,
        defaultOutputCard,
        interactionHandler,
        themeColorSupplier,
        picasso,
        urlUtils,
        linkLauncher,
        longClickMenuManager,
        bottomSheetLauncher,
        viewModelFactory,
        feedbackUIHandler);
  }
}
