/*
 * Builds OutputCardControl objects for Dagger from seven providers. get() resolves every provider
 * once and passes the results, in a fixed order, to newInstance, which calls the OutputCardControl
 * constructor. The static newInstance also lets a caller build a control from ready-made values
 * without any providers.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.utilities.LinkLauncher;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OutputCardControl_Factory implements Factory<OutputCardControl> {
  /**
   * Supplies the map of OutputCard objects keyed by String; the whole map is handed to the control
   * as its outputCards argument.
   */
  private final Provider<Map<String, OutputCard>> outputCardsProvider;

  /**
   * This FallbackOutputCard is passed in the position of the defaultOutputCard parameter, beside
   * the keyed map of cards.
   */
  private final Provider<FallbackOutputCard> defaultOutputCardProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<BottomSheetLauncher> bottomSheetLauncherProvider;

  private final Provider<FeedbackUIHandler> feedbackUIHandlerProvider;

  /**
   * Stores the providers only; none is resolved until get() is called.
   */
  public OutputCardControl_Factory(Provider<Map<String, OutputCard>> outputCardsProvider,
      Provider<FallbackOutputCard> defaultOutputCardProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<BottomSheetLauncher> bottomSheetLauncherProvider,
      Provider<FeedbackUIHandler> feedbackUIHandlerProvider) {
    this.outputCardsProvider = outputCardsProvider;
    this.defaultOutputCardProvider = defaultOutputCardProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.linkLauncherProvider = linkLauncherProvider;
    this.bottomSheetLauncherProvider = bottomSheetLauncherProvider;
    this.feedbackUIHandlerProvider = feedbackUIHandlerProvider;
  }

  @Override
  public OutputCardControl get() {
    // Calls all seven providers on every get(), and newInstance always uses new, so each call
    // yields a separate OutputCardControl. Whether its dependencies are shared with other controls
    // depends on each provider's scope.
    return newInstance(outputCardsProvider.get(), defaultOutputCardProvider.get(), longClickMenuManagerProvider.get(), interactionHandlerProvider.get(), linkLauncherProvider.get(), bottomSheetLauncherProvider.get(), feedbackUIHandlerProvider.get());
  }

  public static OutputCardControl_Factory create(
      Provider<Map<String, OutputCard>> outputCardsProvider,
      Provider<FallbackOutputCard> defaultOutputCardProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<BottomSheetLauncher> bottomSheetLauncherProvider,
      Provider<FeedbackUIHandler> feedbackUIHandlerProvider) {
    return new OutputCardControl_Factory(outputCardsProvider, defaultOutputCardProvider, longClickMenuManagerProvider, interactionHandlerProvider, linkLauncherProvider, bottomSheetLauncherProvider, feedbackUIHandlerProvider);
  }

  /**
   * The argument order must match the OutputCardControl constructor exactly. Several parameters
   * are different interface types, so a swapped pair would fail to compile rather than pass
   * silently.
   */
  public static OutputCardControl newInstance(Map<String, OutputCard> outputCards,
      FallbackOutputCard defaultOutputCard, LongClickMenuManager longClickMenuManager,
      UIInteractionHandler interactionHandler, LinkLauncher linkLauncher,
      BottomSheetLauncher bottomSheetLauncher, FeedbackUIHandler feedbackUIHandler) {
    return new OutputCardControl(outputCards, defaultOutputCard, longClickMenuManager, interactionHandler, linkLauncher, bottomSheetLauncher, feedbackUIHandler);
  }
}
