/*
 * Builds SynthesizedResponseInlineControl objects for Dagger from eleven providers. The
 * constructor and create only keep the providers. Each get() resolves all eleven once and passes
 * them, in a fixed order, to newInstance, which calls the control's constructor. newInstance can
 * also be called directly with concrete values, skipping the providers entirely. The keyed
 * OutputCard map is the same binding type that OutputCardControl_Factory consumes, so both
 * controls can be given one set of cards.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard;
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.StreamingResponseComposable;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.squareup.picasso.Picasso;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SynthesizedResponseInlineControl_Factory implements Factory<SynthesizedResponseInlineControl> {
  /**
   * The map of OutputCard objects keyed by String, handed to the control unchanged as its first
   * constructor argument.
   */
  private final Provider<Map<String, OutputCard>> outputCardsProvider;

  private final Provider<ThemeColorSupplier> themeColorSupplierProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  /**
   * Supplies the ContentExpandedManager. Its own factory builds a new manager on each get(), so
   * one is shared between controls only if the binding that backs this provider is scoped.
   */
  private final Provider<ContentExpandedManager> contentExpandedManagerProvider;

  /**
   * Supplies the NowChat object, passed in the tenth constructor position.
   */
  private final Provider<NowChat> nowChatProvider;

  /**
   * Supplies the StreamingResponseComposable, the last constructor argument.
   */
  private final Provider<StreamingResponseComposable> streamingResponseComposableProvider;

  /**
   * Stores the eleven providers without resolving any of them, so errors from a binding surface on
   * the first get().
   */
  public SynthesizedResponseInlineControl_Factory(Provider<Map<String, OutputCard>> outputCardsProvider,
      Provider<ThemeColorSupplier> themeColorSupplierProvider,
      Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<ContentExpandedManager> contentExpandedManagerProvider,
      Provider<NowChat> nowChatProvider,
      Provider<StreamingResponseComposable> streamingResponseComposableProvider) {
    this.outputCardsProvider = outputCardsProvider;
    this.themeColorSupplierProvider = themeColorSupplierProvider;
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.linkLauncherProvider = linkLauncherProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.contentExpandedManagerProvider = contentExpandedManagerProvider;
    this.nowChatProvider = nowChatProvider;
    this.streamingResponseComposableProvider = streamingResponseComposableProvider;
  }

  @Override
  public SynthesizedResponseInlineControl get() {
    // Calls every provider once per get(), and newInstance always uses new, so each call builds a
    // separate control. A provider that throws stops construction before any control exists.
    return newInstance(outputCardsProvider.get(), themeColorSupplierProvider.get(), picassoProvider.get(), urlUtilsProvider.get(), linkLauncherProvider.get(), longClickMenuManagerProvider.get(), viewModelFactoryProvider.get(), interactionHandlerProvider.get(), contentExpandedManagerProvider.get(), nowChatProvider.get(), streamingResponseComposableProvider.get());
  }

  /**
   * Static entry point with the same parameters, in the same order, as the constructor.
   */
  public static SynthesizedResponseInlineControl_Factory create(
      Provider<Map<String, OutputCard>> outputCardsProvider,
      Provider<ThemeColorSupplier> themeColorSupplierProvider,
      Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<ContentExpandedManager> contentExpandedManagerProvider,
      Provider<NowChat> nowChatProvider,
      Provider<StreamingResponseComposable> streamingResponseComposableProvider) {
    return new SynthesizedResponseInlineControl_Factory(outputCardsProvider, themeColorSupplierProvider, picassoProvider, urlUtilsProvider, linkLauncherProvider, longClickMenuManagerProvider, viewModelFactoryProvider, interactionHandlerProvider, contentExpandedManagerProvider, nowChatProvider, streamingResponseComposableProvider);
  }

  /**
   * The order of parameters is the order the SynthesizedResponseInlineControl constructor expects.
   * Reordering them requires changing that constructor call to match, or the argument types will
   * not line up.
   */
  public static SynthesizedResponseInlineControl newInstance(
      Map<String, OutputCard> outputCards, ThemeColorSupplier themeColorSupplier,
      Picasso picasso, UrlUtils urlUtils, LinkLauncher linkLauncher,
      LongClickMenuManager longClickMenuManager, ViewModelProvider.Factory viewModelFactory,
      UIInteractionHandler interactionHandler, ContentExpandedManager contentExpandedManager,
      NowChat nowChat, StreamingResponseComposable streamingResponseComposable) {
    return new SynthesizedResponseInlineControl(outputCards, themeColorSupplier, picasso, urlUtils, linkLauncher, longClickMenuManager, viewModelFactory, interactionHandler, contentExpandedManager, nowChat, streamingResponseComposable);
  }
}
