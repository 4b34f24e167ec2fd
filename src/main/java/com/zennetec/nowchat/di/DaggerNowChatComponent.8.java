package com.zennetec.nowchat.di;
import com.zennetec.nowchat.ui.ErrorDialogFragment;
import com.zennetec.nowchat.ui.PermissionsActivity;
import com.zennetec.nowchat.ui.controls.LoadingIndicatorControl;
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonsControl;
import com.zennetec.nowchat.ui.controls.inline.AllTopicsButtonControl;
import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl;
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.EmptyInlineControl;
import com.zennetec.nowchat.ui.controls.inline.EmptyInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl;
import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl;
import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl;
import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl;
import com.zennetec.nowchat.ui.controls.inline.InlineControl;
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.LlmTypingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl;
import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.PromotedTopicsButtonControl;
import com.zennetec.nowchat.ui.controls.inline.SeparatorControl;
import com.zennetec.nowchat.ui.controls.inline.SeparatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl;
import com.zennetec.nowchat.ui.controls.inline.SystemActionMessageControl;
import com.zennetec.nowchat.ui.controls.inline.SystemActionMessageControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TableOutputControl;
import com.zennetec.nowchat.ui.controls.inline.TableOutputControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.UnreadDividerControl;
import com.zennetec.nowchat.ui.controls.inline.UnreadDividerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl;
import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.location.GeoMapCustomControl;
import com.zennetec.nowchat.ui.controls.inline.location.GeoMapCustomControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl;
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedResponseInlineControl;
import com.zennetec.nowchat.ui.search.StandardSearchResultsFragment;
import com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerDialogFragment;
import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment;
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment;
import com.zennetec.nowchat.ui.views.ContactSupportDialogFragment;
import com.zennetec.nowchat.ui.views.OptionSelectView;
import com.zennetec.nowchat.ui.views.StartNewConversationWarningDialogFragment;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import com.zennetec.nowchat.utilities.WebViewLinkResolver;
import com.zennetec.nowchat.utilities.WebViewMarkwonPlugin;

import java.util.Map;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerNowChatComponent {

  /**
   * Fragment-scoped subcomponent for the chat fragment. The provider fields each back one inline
   * control type and are exposed to consumers through the class-keyed map below.
   */
  private static final class ChatFragmentSubcomponentImpl implements ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent {
    private Provider<AllTopicsButtonControl> allTopicsButtonControlProvider;

    private Provider<CardCarouselInlineControl> cardCarouselInlineControlProvider;

    private Provider<ClientMessageInlineControl> clientMessageInlineControlProvider;

    private Provider<DatePickerControl> datePickerControlProvider;

    private Provider<DateTimePickerControl> dateTimePickerControlProvider;

    private Provider<GeolocationCustomControl> geolocationCustomControlProvider;

    private Provider<ImageOutputControl> imageOutputControlProvider;

    private Provider<ImageResponseControl> imageResponseControlProvider;

    private Provider<LinkInlineControl> linkInlineControlProvider;

    private Provider<LlmTypingIndicatorControl> llmTypingIndicatorControlProvider;

    private Provider<LoadingIndicatorControl> loadingIndicatorControlProvider;

    private Provider<MoreMultipartInlineControl> moreMultipartInlineControlProvider;

    private Provider<MultiLinkInlineControl> multiLinkInlineControlProvider;

    private Provider<OutputCardControl> outputCardControlProvider;

    private Provider<OutputHtmlInlineCardControl> outputHtmlInlineCardControlProvider;

    private Provider<OutputHtmlInlineControl> outputHtmlInlineControlProvider;

    private Provider<PictureCarouselInlineControl> pictureCarouselInlineControlProvider;

    private Provider<PromotedTopicsButtonControl> promotedTopicsButtonControlProvider;

    private Provider<ServerMessageInlineControl> serverMessageInlineControlProvider;

    private Provider<SkipQuestionButtonControl> skipQuestionButtonControlProvider;

    private Provider<SynthesizedResponseInlineControl> synthesizedResponseInlineControlProvider;

    private Provider<TimePickerControl> timePickerControlProvider;

    private Provider<TypingIndicatorControl> typingIndicatorControlProvider;

    private Provider<WaitingForAgentControl> waitingForAgentControlProvider;

    /**
     * Parent component reference; app-wide bindings such as the theming manager, list picker repo
     * and link launcher are read through it.
     */
    private final NowChatComponentImpl nowChatComponentImpl;

    /**
     * Enclosing activity subcomponent, which owns bindings shared across the chat activity such as
     * the file upload control provider.
     */
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    // Maps each inline control class to the provider that creates it.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends InlineControl>, javax.inject.Provider<InlineControl>> mapOfClassOfAndProviderOfInlineControl(
        ) {
      // The map holds 31 entries, matching the capacity passed to newMapBuilder; adding or
      // removing a control means updating both, and each class may appear only once as a key. The
      // raw jx.Provider casts let providers of concrete control types stand in as providers of
      // InlineControl.
      return MapBuilder.<Class<? extends InlineControl>, javax.inject.Provider<InlineControl>>newMapBuilder(31)
          .put(AllTopicsButtonControl.class, (javax.inject.Provider) allTopicsButtonControlProvider)
          .put(SystemActionMessageControl.class, (javax.inject.Provider) SystemActionMessageControl_Factory.create())
          .put(SkipQuestionButtonControl.class, (javax.inject.Provider) skipQuestionButtonControlProvider)
          .put(ServerMessageInlineControl.class, (javax.inject.Provider) serverMessageInlineControlProvider)
          .put(ClientMessageInlineControl.class, (javax.inject.Provider) clientMessageInlineControlProvider)
          .put(PromotedTopicsButtonControl.class, (javax.inject.Provider) promotedTopicsButtonControlProvider)
          .put(TypingIndicatorControl.class, (javax.inject.Provider) typingIndicatorControlProvider)
          .put(LlmTypingIndicatorControl.class, (javax.inject.Provider) llmTypingIndicatorControlProvider)
          .put(DateTimePickerControl.class, (javax.inject.Provider) dateTimePickerControlProvider)
          .put(DatePickerControl.class, (javax.inject.Provider) datePickerControlProvider)
          .put(TimePickerControl.class, (javax.inject.Provider) timePickerControlProvider)
          .put(ImageOutputControl.class, (javax.inject.Provider) imageOutputControlProvider)
          .put(ImageResponseControl.class, (javax.inject.Provider) imageResponseControlProvider)
          .put(FileUploadControl.class, (javax.inject.Provider) chatActivitySubcomponentImpl.fileUploadControlProvider)
          .put(LinkInlineControl.class, (javax.inject.Provider) linkInlineControlProvider)
          .put(MultiLinkInlineControl.class, (javax.inject.Provider) multiLinkInlineControlProvider)
          .put(GeolocationCustomControl.class, (javax.inject.Provider) geolocationCustomControlProvider)
          .put(GeoMapCustomControl.class, (javax.inject.Provider) GeoMapCustomControl_Factory.create())
          .put(MoreMultipartInlineControl.class, (javax.inject.Provider) moreMultipartInlineControlProvider)
          .put(OutputHtmlInlineControl.class, (javax.inject.Provider) outputHtmlInlineControlProvider)
          .put(OutputHtmlInlineCardControl.class, (javax.inject.Provider) outputHtmlInlineCardControlProvider)
          .put(LoadingIndicatorControl.class, (javax.inject.Provider) loadingIndicatorControlProvider)
          .put(PictureCarouselInlineControl.class, (javax.inject.Provider) pictureCarouselInlineControlProvider)
          .put(CardCarouselInlineControl.class, (javax.inject.Provider) cardCarouselInlineControlProvider)
          .put(SeparatorControl.class, (javax.inject.Provider) SeparatorControl_Factory.create())
          .put(UnreadDividerControl.class, (javax.inject.Provider) UnreadDividerControl_Factory.create())
          .put(EmptyInlineControl.class, (javax.inject.Provider) EmptyInlineControl_Factory.create())
          .put(WaitingForAgentControl.class, (javax.inject.Provider) waitingForAgentControlProvider)
          .put(SynthesizedResponseInlineControl.class, (javax.inject.Provider) synthesizedResponseInlineControlProvider)
          .put(TableOutputControl.class, (javax.inject.Provider) TableOutputControl_Factory.create())
          .put(OutputCardControl.class, (javax.inject.Provider) outputCardControlProvider).build();
    }

    /**
     * Builds a new MarkdownUtils, and with it a new plugin and link resolver chain, on every call;
     * nothing here is cached.
     */
    private MarkdownUtils markdownUtils() {
      return new MarkdownUtils(webViewMarkwonPlugin());
    }

    private PickerAnchoredButtonsControl pickerAnchoredButtonsControl() {
      // Both arguments are fetched from the parent component's providers each time a control is
      // built.
      return new PickerAnchoredButtonsControl(nowChatComponentImpl.themingManagerProvider.get(), nowChatComponentImpl.listPickerRepoProvider.get());
    }

    private WebViewLinkResolver webViewLinkResolver() {
      // Each resolver wraps the link launcher taken from the parent component.
      return new WebViewLinkResolver(nowChatComponentImpl.linkLauncherProvider.get());
    }

    private WebViewMarkwonPlugin webViewMarkwonPlugin() {
      return new WebViewMarkwonPlugin(webViewLinkResolver());
    }
  }

  /**
   * Creates the option select view subcomponent; it needs only the app-level component, not an
   * activity subcomponent.
   */
  private static final class OptionSelectViewSubcomponentFactory implements ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private OptionSelectViewSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
    }

    @Override
    public ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent create(
        OptionSelectView view) {
      // Rejects a null view before the subcomponent is built, so the subcomponent never holds a
      // null instance.
      Preconditions.checkNotNull(view);
      return new OptionSelectViewSubcomponentImpl(nowChatComponentImpl, view);
    }
  }

  /**
   * Creates the permissions activity subcomponent from the app-level component alone.
   */
  private static final class PermissionsActivitySubcomponentFactory implements ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private PermissionsActivitySubcomponentFactory(NowChatComponentImpl nowChatComponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
    }

    @Override
    public ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent create(
        PermissionsActivity activity) {
      // Fails fast on a null activity instead of building a subcomponent around it.
      Preconditions.checkNotNull(activity);
      return new PermissionsActivitySubcomponentImpl(nowChatComponentImpl, activity);
    }
  }

  /**
   * Factories from here on are tied to the chat activity and carry its subcomponent, so the
   * fragments they build share activity-level bindings.
   */
  private static final class StandardSearchResultsFragmentSubcomponentFactory implements ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private StandardSearchResultsFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent create(
        StandardSearchResultsFragment fragment) {
      // A null fragment fails here rather than later during injection.
      Preconditions.checkNotNull(fragment);
      return new StandardSearchResultsFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Binds TopicPickerDialogFragment under the single-category module binding name; the category
   * picker below uses the other name.
   */
  private static final class TopicPickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private TopicPickerDialogFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent create(
        TopicPickerDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TopicPickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Binds CategoryTopicPickerDialogFragment under the module binding named for the plain topic
   * picker, so the binding names and fragment types are swapped between these two factories.
   */
  private static final class CategoryTopicPickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CategoryTopicPickerDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent create(
        CategoryTopicPickerDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CategoryTopicPickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Bound under the force-end conversation warning module binding even though the fragment type is
   * ChatClosePromptDialogFragment.
   */
  private static final class ChatClosePromptDialogFragmentSubcomponentFactory implements ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ChatClosePromptDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent create(
        ChatClosePromptDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatClosePromptDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Builds the warning dialog subcomponent with access to the same chat activity bindings.
   */
  private static final class StartNewConversationWarningDialogFragmentSubcomponentFactory implements ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private StartNewConversationWarningDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent create(
        StartNewConversationWarningDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StartNewConversationWarningDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Error dialogs are scoped under the chat activity, so they reach its bindings as well.
   */
  private static final class ErrorDialogFragmentSubcomponentFactory implements ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ErrorDialogFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent create(
        ErrorDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ErrorDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Full-screen carousel fragment subcomponent, built under the chat activity.
   */
  private static final class FullScreenCarouselFragmentSubcomponentFactory implements ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private FullScreenCarouselFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent create(
        FullScreenCarouselFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FullScreenCarouselFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Contact support dialog subcomponent, built under the chat activity.
   */
  private static final class ContactSupportDialogFragmentSubcomponentFactory implements ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ContactSupportDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent create(
        ContactSupportDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactSupportDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Holds the same parent references as the other chat activity factories.
   */
  private static final class CitationsBottomSheetFragmentSubcomponentFactory implements ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CitationsBottomSheetFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }
  }
}
