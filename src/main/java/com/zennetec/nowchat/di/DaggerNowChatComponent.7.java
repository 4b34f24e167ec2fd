package com.zennetec.nowchat.di;

import androidx.fragment.app.Fragment;
import com.zennetec.nowchat.ui.ChatFragment;
import com.zennetec.nowchat.ui.ChatFragment_MembersInjector;
import com.zennetec.nowchat.ui.InlineTopicPickerListAdapter;
import com.zennetec.nowchat.ui.KeyboardShownHelper;
import com.zennetec.nowchat.ui.KeyboardShownScrollToBottomHelper;
import com.zennetec.nowchat.ui.NewMessagesViewController;
import com.zennetec.nowchat.ui.controls.LoadingIndicatorControl;
import com.zennetec.nowchat.ui.controls.LoadingIndicatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.AllTopicsButtonControl;
import com.zennetec.nowchat.ui.controls.inline.AllTopicsButtonControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl;
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl;
import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl;
import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl;
import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.LlmTypingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.LlmTypingIndicatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl;
import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.PromotedTopicsButtonControl;
import com.zennetec.nowchat.ui.controls.inline.PromotedTopicsButtonControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl;
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl;
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebChromeClient;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebChromeClient_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebViewClient;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebViewClient_Factory;
import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedResponseInlineControl;
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedResponseInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.StreamingResponseComposable;
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.StreamingResponseComposable_Factory;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory_Impl;
import com.zennetec.nowchat.ui.views.ProgressViewProvider_Factory;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import com.zennetec.nowchat.utilities.MarkdownUtils_Factory;
import com.zennetec.nowchat.utilities.WebViewLinkResolver;
import com.zennetec.nowchat.utilities.WebViewLinkResolver_Factory;
import com.zennetec.nowchat.utilities.WebViewMarkwonPlugin;
import com.zennetec.nowchat.utilities.WebViewMarkwonPlugin_Factory;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDefaultLocaleFactory;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDefaultZoneIdFactory;
import com.zennetec.nowchat.utilities.date.LocaleProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DaggerNowChatComponent {

  /**
   * Builds and injects one ChatFragment. Per-fragment bindings live in the fields below, while
   * app-wide bindings are read from nowChatComponentImpl and activity-wide ones from
   * chatActivitySubcomponentImpl, so each fragment gets its own controls but shares the outer
   * objects.
   */
  private static final class ChatFragmentSubcomponentImpl implements ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent {
    /**
     * Holds the root component, which owns the app-wide providers such as theming, link launching
     * and session DAOs that every fragment reuses.
     */
    private final NowChatComponentImpl nowChatComponentImpl;

    /**
     * Holds the parent activity subcomponent, which owns activity-level bindings such as the UI
     * interaction handler, image loader, URL utilities and the activity instance.
     */
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private Provider<AllTopicsButtonControl> allTopicsButtonControlProvider;

    private Provider<BottomSheetLauncher> bottomSheetLauncherProvider;

    private Provider<CardCarouselInlineControl> cardCarouselInlineControlProvider;

    private Provider<ClientMessageInlineControl> clientMessageInlineControlProvider;

    private Provider<DatePickerControl> datePickerControlProvider;

    private Provider<DateTimePickerControl> dateTimePickerControlProvider;

    private Provider<GeolocationCustomControl> geolocationCustomControlProvider;

    private Provider<ImageOutputControl> imageOutputControlProvider;

    private Provider<ImageResponseControl> imageResponseControlProvider;

    /**
     * Wraps the fragment passed to initialize. It is set only there, so it is null until
     * initialize has run.
     */
    private Provider<ChatFragment> instanceProvider;

    private Provider<LinkInlineControl> linkInlineControlProvider;

    private Provider<LlmTypingIndicatorControl> llmTypingIndicatorControlProvider;

    private Provider<LoadingIndicatorControl> loadingIndicatorControlProvider;

    private Provider<MarkdownUtils> markdownUtilsProvider;

    private Provider<MoreMultipartInlineControl> moreMultipartInlineControlProvider;

    private Provider<MultiLinkInlineControl> multiLinkInlineControlProvider;

    private Provider<OutputCardControl> outputCardControlProvider;

    private Provider<OutputHtmlInlineCardControl> outputHtmlInlineCardControlProvider;

    private Provider<OutputHtmlInlineControl> outputHtmlInlineControlProvider;

    private Provider<OutputHtmlWebChromeClient> outputHtmlWebChromeClientProvider;

    private Provider<OutputHtmlWebViewClient> outputHtmlWebViewClientProvider;

    private Provider<PictureCarouselInlineControl> pictureCarouselInlineControlProvider;

    private Provider<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;

    /**
     * Kept as the concrete factory type rather than a Provider because
     * ProgressViewBuilderFactory_Impl.createFactoryProvider takes this factory directly.
     */
    private ProgressViewProvider_Factory progressViewProvider;

    private Provider<PromotedTopicsButtonControl> promotedTopicsButtonControlProvider;

    private Provider<Fragment> provideFragmentProvider;

    private Provider<ServerMessageInlineControl> serverMessageInlineControlProvider;

    private Provider<SkipQuestionButtonControl> skipQuestionButtonControlProvider;

    private Provider<StreamingResponseComposable> streamingResponseComposableProvider;

    private Provider<SynthesizedResponseInlineControl> synthesizedResponseInlineControlProvider;

    private Provider<TimePickerControl> timePickerControlProvider;

    private Provider<TypingIndicatorControl> typingIndicatorControlProvider;

    private Provider<WaitingForAgentControl> waitingForAgentControlProvider;

    private Provider<WebViewLinkResolver> webViewLinkResolverProvider;

    private Provider<WebViewMarkwonPlugin> webViewMarkwonPluginProvider;

    /**
     * Builds a new LocaleProvider on every call from the default locale and zone id. Nothing
     * caches it, so each caller gets its own instance with the values current at call time.
     */
    private LocaleProvider localeProvider() {
      return new LocaleProvider(DateTimeModule_Companion_ProvideDefaultLocaleFactory.provideDefaultLocale(), DateTimeModule_Companion_ProvideDefaultZoneIdFactory.provideDefaultZoneId());
    }

    /**
     * Wires every per-fragment provider. The order matters: a field must be assigned before a
     * later line reads it, because each factory captures the provider reference it is given. If a
     * line ran ahead of its input, it would capture null.
     */
    private void initialize(ChatFragment fragmentParam) {
      this.allTopicsButtonControlProvider = AllTopicsButtonControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider);
      this.skipQuestionButtonControlProvider = SkipQuestionButtonControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider);
      // The markdown chain below is built in dependency order: the link resolver feeds the Markwon
      // plugin, which feeds MarkdownUtils, which the server and client message controls use.
      // Moving any step above the one it depends on would pass a null provider.
      this.webViewLinkResolverProvider = WebViewLinkResolver_Factory.create(nowChatComponentImpl.linkLauncherProvider);
      this.webViewMarkwonPluginProvider = WebViewMarkwonPlugin_Factory.create(webViewLinkResolverProvider);
      this.markdownUtilsProvider = MarkdownUtils_Factory.create(webViewMarkwonPluginProvider);
      this.serverMessageInlineControlProvider = ServerMessageInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider, markdownUtilsProvider, nowChatComponentImpl.longClickMenuManagerProvider);
      this.clientMessageInlineControlProvider = ClientMessageInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, markdownUtilsProvider, nowChatComponentImpl.longClickMenuManagerProvider);
      this.promotedTopicsButtonControlProvider = PromotedTopicsButtonControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themeColorSupplierProvider);
      // The human and LLM typing indicators take the same two session DAO providers, so both read
      // the same session state.
      this.typingIndicatorControlProvider = TypingIndicatorControl_Factory.create(nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.provideSessionInfoDaoProvider);
      this.llmTypingIndicatorControlProvider = LlmTypingIndicatorControl_Factory.create(nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.provideSessionInfoDaoProvider);
      this.dateTimePickerControlProvider = DateTimePickerControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.dateFormatUtilsProvider);
      this.datePickerControlProvider = DatePickerControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.dateFormatUtilsProvider);
      this.timePickerControlProvider = TimePickerControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.dateFormatUtilsProvider);
      this.imageOutputControlProvider = ImageOutputControl_Factory.create(chatActivitySubcomponentImpl.imageLoaderProvider, nowChatComponentImpl.scrollToBottomBroadcasterProvider);
      this.imageResponseControlProvider = ImageResponseControl_Factory.create(chatActivitySubcomponentImpl.imageLoaderProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider);
      this.linkInlineControlProvider = LinkInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider);
      this.multiLinkInlineControlProvider = MultiLinkInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider);
      this.geolocationCustomControlProvider = GeolocationCustomControl_Factory.create(chatActivitySubcomponentImpl.instanceProvider, nowChatComponentImpl.provideSessionContextDaoProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.nowChatProvider, nowChatComponentImpl.themingManagerProvider);
      this.moreMultipartInlineControlProvider = MoreMultipartInlineControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider);
      // The web view client and chrome client are each created once here and shared by both HTML
      // controls below. Their providers must exist before either HTML control factory is created.
      this.outputHtmlWebViewClientProvider = OutputHtmlWebViewClient_Factory.create(nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.providesAssetManagerProvider, nowChatComponentImpl.nowChatProvider);
      this.outputHtmlWebChromeClientProvider = OutputHtmlWebChromeClient_Factory.create(chatActivitySubcomponentImpl.instanceProvider, nowChatComponentImpl.linkLauncherProvider);
      this.outputHtmlInlineControlProvider = OutputHtmlInlineControl_Factory.create(outputHtmlWebViewClientProvider, outputHtmlWebChromeClientProvider, nowChatComponentImpl.baseUrlProvider, chatActivitySubcomponentImpl.urlUtilsProvider);
      this.outputHtmlInlineCardControlProvider = OutputHtmlInlineCardControl_Factory.create(outputHtmlWebViewClientProvider, outputHtmlWebChromeClientProvider, nowChatComponentImpl.baseUrlProvider, chatActivitySubcomponentImpl.urlUtilsProvider, nowChatComponentImpl.longClickMenuManagerProvider);
      // The progress view factory has to come before the builder factory that wraps it, and that
      // builder factory has to come before the loading indicator that uses it.
      this.progressViewProvider = ProgressViewProvider_Factory.create(nowChatComponentImpl.provideNowChatCallbackProvider, nowChatComponentImpl.themingManagerProvider);
      this.progressViewBuilderFactoryProvider = ProgressViewBuilderFactory_Impl.createFactoryProvider(progressViewProvider);
      this.loadingIndicatorControlProvider = LoadingIndicatorControl_Factory.create(progressViewBuilderFactoryProvider, nowChatComponentImpl.provideResourcesProvider);
      this.pictureCarouselInlineControlProvider = PictureCarouselInlineControl_Factory.create(chatActivitySubcomponentImpl.imageLoaderProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider, nowChatComponentImpl.applicationProvider);
      // The fragment instance is bound this late because only the bottom sheet launcher and the
      // card controls after it need it. Any binding that needs the fragment must be placed after
      // this line.
      this.instanceProvider = InstanceFactory.create(fragmentParam);
      // The fragment itself is exposed as a scoped Fragment binding.
      this.provideFragmentProvider = DoubleCheck.provider((Provider) instanceProvider);
      // Wrapped in DoubleCheck, so every control that asks for a launcher within this fragment
      // gets the same one. Both the card carousel and the output card control depend on it, so it
      // must be set before them.
      this.bottomSheetLauncherProvider = DoubleCheck.provider(BottomSheetLauncher_Factory.create(NetModule_Companion_GetMoshiFactory.create(), provideFragmentProvider));
      this.cardCarouselInlineControlProvider = CardCarouselInlineControl_Factory.create(nowChatComponentImpl.mapOfStringAndOutputCardProvider, nowChatComponentImpl.fallbackOutputCardProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themeColorSupplierProvider, nowChatComponentImpl.provideConfiguredPicassoProvider, chatActivitySubcomponentImpl.urlUtilsProvider, nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.longClickMenuManagerProvider, bottomSheetLauncherProvider, chatActivitySubcomponentImpl.viewModelFactoryProvider, nowChatComponentImpl.feedbackUIHandlerProvider);
      this.waitingForAgentControlProvider = WaitingForAgentControl_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      // The streaming composable has to be created before the synthesized response control, which
      // takes its provider as the last argument.
      this.streamingResponseComposableProvider = StreamingResponseComposable_Factory.create(nowChatComponentImpl.contentExpandedManagerProvider, nowChatComponentImpl.scrollToBottomBroadcasterProvider);
      this.synthesizedResponseInlineControlProvider = SynthesizedResponseInlineControl_Factory.create(nowChatComponentImpl.mapOfStringAndOutputCardProvider, nowChatComponentImpl.themeColorSupplierProvider, nowChatComponentImpl.provideConfiguredPicassoProvider, chatActivitySubcomponentImpl.urlUtilsProvider, nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.longClickMenuManagerProvider, chatActivitySubcomponentImpl.viewModelFactoryProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.contentExpandedManagerProvider, nowChatComponentImpl.nowChatProvider, streamingResponseComposableProvider);
      this.outputCardControlProvider = OutputCardControl_Factory.create(nowChatComponentImpl.mapOfStringAndOutputCardProvider, nowChatComponentImpl.fallbackOutputCardProvider, nowChatComponentImpl.longClickMenuManagerProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.linkLauncherProvider, bottomSheetLauncherProvider, nowChatComponentImpl.feedbackUIHandlerProvider);
    }

    /**
     * Fills the fragment's injected members and returns the same instance. initialize must already
     * have run, since helpers like conversationAdapter are expected to read the providers it
     * assigns.
     */
    private ChatFragment injectChatFragment(ChatFragment instance) {
      ChatFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      ChatFragment_MembersInjector.injectAdapter(instance, conversationAdapter());
      // The suggestions adapter and the new-messages controller are built directly with no
      // dependencies, so each fragment gets a fresh one.
      ChatFragment_MembersInjector.injectSuggestionsAdapter(instance, new InlineTopicPickerListAdapter());
      ChatFragment_MembersInjector.injectTextInputControl(instance, anchoredTextInputControl());
      ChatFragment_MembersInjector.injectAnchoredButtonControl(instance, anchoredButtonControl());
      ChatFragment_MembersInjector.injectPickerAnchoredButtonsControl(instance, pickerAnchoredButtonsControl());
      ChatFragment_MembersInjector.injectNewMessagesViewController(instance, new NewMessagesViewController());
      // These app-wide providers are read with get() at injection time, so the fragment holds the
      // instance that existed at that moment, not a lazy reference.
      ChatFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      ChatFragment_MembersInjector.injectChatService(instance, nowChatComponentImpl.chatServiceProvider.get());
      // Passes the activity instance itself rather than a provider, so the fragment is tied to the
      // activity that created this subcomponent.
      ChatFragment_MembersInjector.injectFragmentActivity(instance, chatActivitySubcomponentImpl.instance);
      ChatFragment_MembersInjector.injectImageLoader(instance, chatActivitySubcomponentImpl.imageLoader());
      // Moshi is read from the static factory method here, while the bottom sheet launcher gets it
      // through NetModule_Companion_GetMoshiFactory.create(). This method's code decides whether
      // the two share one instance.
      ChatFragment_MembersInjector.injectMoshi(instance, NetModule_Companion_GetMoshiFactory.getMoshi());
      ChatFragment_MembersInjector.injectLongClickMenuManager(instance, nowChatComponentImpl.longClickMenuManagerProvider.get());
      ChatFragment_MembersInjector.injectDateFormatter(instance, dateFormatter());
      ChatFragment_MembersInjector.injectChatScrollHelper(instance, chatScrollHelper());
      // Unlike the other members, this injects the provider itself rather than its value, so the
      // fragment can look up the current LLM mode each time instead of fixing it at injection.
      ChatFragment_MembersInjector.injectNassLlmModeProvider(instance, nowChatComponentImpl.provideNassLlmModeProvider);
      ChatFragment_MembersInjector.injectKeyboardShownScrollToBottomHelper(instance, keyboardShownScrollToBottomHelper());
      return instance;
    }

    /**
     * Builds a new helper and a new KeyboardShownHelper on each call. Since injection calls it
     * once, each fragment owns its own pair.
     */
    private KeyboardShownScrollToBottomHelper keyboardShownScrollToBottomHelper() {
      return new KeyboardShownScrollToBottomHelper(new KeyboardShownHelper());
    }
  }
}
