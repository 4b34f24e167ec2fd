package com.zennetec.nowchat.di;

import androidx.fragment.app.Fragment;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.TopicCategoryRepo;
import com.zennetec.nowchat.ui.ChatFragment;
import com.zennetec.nowchat.ui.ChatHistoryFragment;
import com.zennetec.nowchat.ui.ChatHistoryFragment_MembersInjector;
import com.zennetec.nowchat.ui.ChatScrollHelper;
import com.zennetec.nowchat.ui.ConversationAdapter;
import com.zennetec.nowchat.ui.ConversationUiHelper;
import com.zennetec.nowchat.ui.controls.AnchoredButtonControl;
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl;
import com.zennetec.nowchat.ui.controls.LoadingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.AllTopicsButtonControl;
import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl;
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl;
import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl;
import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl;
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.LlmTypingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl;
import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.PromotedTopicsButtonControl;
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl;
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebChromeClient;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebViewClient;
import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl;
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedResponseInlineControl;
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.StreamingResponseComposable;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.views.FileTypeSelectionDialogFragment;
import com.zennetec.nowchat.ui.views.FileTypeSelectionDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment;
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;
import com.zennetec.nowchat.ui.views.ProgressViewProvider_Factory;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import com.zennetec.nowchat.utilities.MenuHider;
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster;
import com.zennetec.nowchat.utilities.WebViewLinkResolver;
import com.zennetec.nowchat.utilities.WebViewMarkwonPlugin;
import com.zennetec.nowchat.utilities.date.DateFormatter;
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment;
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment_MembersInjector;
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment;
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment_MembersInjector;

import provider.InstanceProvider;
import app.theme.ThemeColors;

/**
 * Holds a chat component graph whose nested subcomponents each wire one activity or fragment type.
 * Every subcomponent keeps a reference to its parent component and to the chat activity
 * subcomponent, so values it injects come either from the parent providers or from the activity
 * scope.
 */
public final class DaggerNowChatComponent {
  /**
   * Subcomponent for a single LargeImagePreviewDialogFragment. The fragment argument to the
   * constructor is not stored; injection happens only through inject.
   */
  private static final class LargeImagePreviewDialogFragmentSubcomponentImpl implements ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private LargeImagePreviewDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, LargeImagePreviewDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(LargeImagePreviewDialogFragment fragment) {
      injectLargeImagePreviewDialogFragment(fragment);
    }

    /**
     * Order matters: the dispatching injector is set first, so child fragments can be injected
     * once this fragment attaches. The image loader and theming manager follow it.
     */
    private LargeImagePreviewDialogFragment injectLargeImagePreviewDialogFragment(
        LargeImagePreviewDialogFragment instance) {
      // Hands the fragment the activity's dispatching injector, so it can inject its own children.
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      LargeImagePreviewDialogFragment_MembersInjector.injectImageLoader(instance, chatActivitySubcomponentImpl.imageLoader());
      // The theming manager comes from the parent component provider, so the instance returned
      // depends on that provider's scope, not on this fragment.
      LargeImagePreviewDialogFragment_MembersInjector.injectThemingManager(instance, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
      return instance;
    }
  }

  /**
   * Wires a ThemeableTimePickerDialogFragment, whose only dependency besides the dispatching
   * injector is ThemeColors.
   */
  private static final class ThemeableTimePickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent {
    /**
     * Self reference, unused by the methods shown here.
     */
    private final ThemeableTimePickerDialogFragmentSubcomponentImpl themeableTimePickerDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ThemeableTimePickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ThemeableTimePickerDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(ThemeableTimePickerDialogFragment fragment) {
      injectThemeableTimePickerDialogFragment(fragment);
    }

    private ThemeableTimePickerDialogFragment injectThemeableTimePickerDialogFragment(ThemeableTimePickerDialogFragment instance) {
      dagger.android.support.h.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // ThemeColors is read through the bound provider on every injection. A picker recreated
      // after rotation receives whatever that provider yields at that time.
      ThemeableTimePickerDialogFragment_MembersInjector.injectThemeColors(instance, (ThemeColors) nowChatComponentImpl.bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Wires a ThemeableDatePickerDialogFragment. Its wiring mirrors the time picker: the dispatching
   * injector, then ThemeColors.
   */
  private static final class ThemeableDatePickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent {
    private final ThemeableDatePickerDialogFragmentSubcomponentImpl themeableDatePickerDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ThemeableDatePickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ThemeableDatePickerDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(ThemeableDatePickerDialogFragment fragment) {
      injectThemeableDatePickerDialogFragment(fragment);
    }

    private ThemeableDatePickerDialogFragment injectThemeableDatePickerDialogFragment(ThemeableDatePickerDialogFragment instance) {
      dagger.android.support.h.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ThemeableDatePickerDialogFragment_MembersInjector.injectThemeColors(instance, (ThemeColors) nowChatComponentImpl.bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Wires a FileTypeSelectionDialogFragment with a view model factory from the activity scope and
   * the shared theming manager.
   */
  private static final class FileTypeSelectionDialogFragmentSubcomponentImpl implements ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent {
    private final FileTypeSelectionDialogFragmentSubcomponentImpl fileTypeSelectionDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private FileTypeSelectionDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, FileTypeSelectionDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(FileTypeSelectionDialogFragment fragment) {
      injectFileTypeSelectionDialogFragment(fragment);
    }

    private FileTypeSelectionDialogFragment injectFileTypeSelectionDialogFragment(
        FileTypeSelectionDialogFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The view model factory comes from the activity subcomponent, so view models created
      // through it belong to the activity's graph rather than this dialog's.
      FileTypeSelectionDialogFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      FileTypeSelectionDialogFragment_MembersInjector.injectThemingManager(instance, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
      return instance;
    }
  }

  /**
   * Wires ChatHistoryFragment with theming, view models, the NowChat instance, the hosting
   * activity and a MenuHider.
   */
  private static final class ChatHistoryFragmentSubcomponentImpl implements ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent {
    private final ChatHistoryFragmentSubcomponentImpl chatHistoryFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ChatHistoryFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ChatHistoryFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(ChatHistoryFragment fragment) {
      injectChatHistoryFragment(fragment);
    }

    private ChatHistoryFragment injectChatHistoryFragment(ChatHistoryFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ChatHistoryFragment_MembersInjector.injectThemingManager(instance, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
      ChatHistoryFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      // nowChat is a plain field on the parent component, not a provider. Every history fragment
      // therefore gets that same object.
      ChatHistoryFragment_MembersInjector.injectNowChat(instance, nowChatComponentImpl.nowChat);
      // The activity instance captured by the activity subcomponent is injected directly. The
      // fragment must not outlive that activity's subcomponent.
      ChatHistoryFragment_MembersInjector.injectFragmentActivity(instance, chatActivitySubcomponentImpl.instance);
      // A new MenuHider is built on each injection, not shared between fragments.
      ChatHistoryFragment_MembersInjector.injectMenuHider(instance, menuHider());
      return instance;
    }

    /**
     * Builds a fresh MenuHider around the activity's view model factory each time it is called.
     */
    private MenuHider menuHider() {
      return new MenuHider(chatActivitySubcomponentImpl.viewModelFactory());
    }
  }

  /**
   * Wires ChatFragment, the main chat screen, together with its adapter, helpers and a large set
   * of inline control providers.
   */
  private static final class ChatFragmentSubcomponentImpl implements ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent {
    private final ChatFragmentSubcomponentImpl chatFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Providers for each inline control type. They stay unset until initialize runs from the
     * constructor, so they must not be read before construction finishes.
     */
    private InstanceProvider<AllTopicsButtonControl> allTopicsButtonControlProvider;

    private InstanceProvider<BottomSheetLauncher> bottomSheetLauncherProvider;

    private InstanceProvider<CardCarouselInlineControl> cardCarouselInlineControlProvider;

    private InstanceProvider<ClientMessageInlineControl> clientMessageInlineControlProvider;

    private InstanceProvider<DatePickerControl> datePickerControlProvider;

    private InstanceProvider<DateTimePickerControl> dateTimePickerControlProvider;

    private InstanceProvider<GeolocationCustomControl> geolocationCustomControlProvider;

    private InstanceProvider<ImageOutputControl> imageOutputControlProvider;

    private InstanceProvider<ImageResponseControl> imageResponseControlProvider;

    private InstanceProvider<LinkInlineControl> linkInlineControlProvider;

    private InstanceProvider<LlmTypingIndicatorControl> llmTypingIndicatorControlProvider;

    private InstanceProvider<LoadingIndicatorControl> loadingIndicatorControlProvider;

    private InstanceProvider<MoreMultipartInlineControl> moreMultipartInlineControlProvider;

    private InstanceProvider<MultiLinkInlineControl> multiLinkInlineControlProvider;

    private InstanceProvider<OutputCardControl> outputCardControlProvider;

    private InstanceProvider<OutputHtmlInlineCardControl> outputHtmlInlineCardControlProvider;

    private InstanceProvider<OutputHtmlInlineControl> outputHtmlInlineControlProvider;

    private InstanceProvider<OutputHtmlWebChromeClient> outputHtmlWebChromeClientProvider;

    private InstanceProvider<OutputHtmlWebViewClient> outputHtmlWebViewClientProvider;

    private InstanceProvider<PictureCarouselInlineControl> pictureCarouselInlineControlProvider;

    private InstanceProvider<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;

    /**
     * Held as the concrete generated factory type rather than through InstanceProvider.
     */
    private ProgressViewProvider_Factory progressViewProvider;

    private InstanceProvider<PromotedTopicsButtonControl> promotedTopicsButtonControlProvider;

    /**
     * Supplies the Fragment base type, letting controls that need a fragment get one without
     * depending on ChatFragment.
     */
    private InstanceProvider<Fragment> provideFragmentProvider;

    private InstanceProvider<ServerMessageInlineControl> serverMessageInlineControlProvider;

    private InstanceProvider<SkipQuestionButtonControl> skipQuestionButtonControlProvider;

    private InstanceProvider<StreamingResponseComposable> streamingResponseComposableProvider;

    private InstanceProvider<SynthesizedResponseInlineControl> synthesizedResponseInlineControlProvider;

    private InstanceProvider<TimePickerControl> timePickerControlProvider;

    private InstanceProvider<TypingIndicatorControl> typingIndicatorControlProvider;

    private InstanceProvider<WaitingForAgentControl> waitingForAgentControlProvider;

    private InstanceProvider<MarkdownUtils> markdownUtilsProvider;

    private InstanceProvider<WebViewLinkResolver> webViewLinkResolverProvider;

    private InstanceProvider<WebViewMarkwonPlugin> webViewMarkwonPluginProvider;

    /**
     * Provider that wraps the ChatFragment instance passed to the constructor.
     */
    private InstanceProvider<ChatFragment> instanceProvider;

    private ChatFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ChatFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

      // Must run in the constructor. Every provider field above is assigned here, and
      // injectChatFragment and the factory methods read them.
      initialize(fragment);

    }

    @Override
    public void inject(ChatFragment fragment) {
      injectChatFragment(fragment);
    }

    /**
     * Creates a new ChatScrollHelper each call. All helpers share the parent's scroll-to-bottom
     * broadcaster, as far as that provider returns a single instance.
     */
    private ChatScrollHelper chatScrollHelper() {
      return new ChatScrollHelper((ScrollToBottomBroadcaster) nowChatComponentImpl.scrollToBottomBroadcasterProvider.get());
    }

    /**
     * A new adapter on each call. The control map decides which inline control renders each
     * message class, so a control missing from the map has no renderer in the adapter.
     */
    private ConversationAdapter conversationAdapter() {
      // The argument order must match the ConversationAdapter constructor. Theming, link launching
      // and the long-click menu come from parent providers, while the date formatter and the UI
      // helper are created fresh for this adapter.
      return new ConversationAdapter(mapOfClassOfAndProviderOfInlineControl(), chatActivitySubcomponentImpl.imageLoader(), (ThemingManager) nowChatComponentImpl.themingManagerProvider.get(), (LinkLauncher) nowChatComponentImpl.linkLauncherProvider.get(), markdownUtils(), nowChatComponentImpl.resources(), (LongClickMenuManager) nowChatComponentImpl.longClickMenuManagerProvider.get(), dateFormatter(), new ConversationUiHelper());
    }

    /**
     * Combines the locale provider, the NowChat settings and the application context. A new
     * formatter is made for each adapter.
     */
    private DateFormatter dateFormatter() {
      return new DateFormatter(localeProvider(), nowChatComponentImpl.nowChat, nowChatComponentImpl.context());
    }

    /**
     * Anchored controls are rebuilt on each call and share only the theming manager.
     */
    private AnchoredButtonControl anchoredButtonControl() {
      return new AnchoredButtonControl((ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
    }

    private AnchoredTextInputControl anchoredTextInputControl() {
      // The topic category repo is taken from its bound provider in the parent component, the same
      // source every text input control uses.
      return new AnchoredTextInputControl((ThemingManager) nowChatComponentImpl.themingManagerProvider.get(), (TopicCategoryRepo) nowChatComponentImpl.bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider.get());
    }
  }
}
