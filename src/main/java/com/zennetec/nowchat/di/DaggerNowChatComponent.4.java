package com.zennetec.nowchat.di;
import androidx.fragment.app.FragmentManager;
import com.zennetec.nowchat.helpers.RandomUUIDProvider_Factory;
import com.zennetec.nowchat.helpers.UnreadMessageHelper_Factory;
import com.zennetec.nowchat.helpers.UrlUtils_Factory;
import com.zennetec.nowchat.network.ChatHistoryListRepository;
import com.zennetec.nowchat.network.ChatHistoryListRepository_Factory;
import com.zennetec.nowchat.network.ChatMessagePublisher;
import com.zennetec.nowchat.network.ChatMessagePublisher_Factory;
import com.zennetec.nowchat.network.ConversationHistory;
import com.zennetec.nowchat.network.ConversationHistory_Factory;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.network.PermissionHelper;
import com.zennetec.nowchat.network.PermissionHelper_Factory;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.InitialLoadingTracker;
import com.zennetec.nowchat.ui.InitialLoadingTracker_Factory;
import com.zennetec.nowchat.ui.SessionStateUIHandler;
import com.zennetec.nowchat.ui.SessionStateUIHandler_Factory;
import com.zennetec.nowchat.ui.TypingIndicatorProvider_Factory;
import com.zennetec.nowchat.ui.UIInteractionHandler_Factory;
import com.zennetec.nowchat.ui.ViewModelDelayQueue_Factory;
import com.zennetec.nowchat.ui.ViewModelTransformer_Factory;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControlFileHandler;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControlFileHandler_Factory;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CarouselViewModel;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CarouselViewModel_Factory;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerViewModel;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerViewModel_Factory;
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel;
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.BooleanTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.BooleanTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.CustomTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.CustomTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.DateTimeTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.DateTimeTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.FileUploadTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.FileUploadTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.HtmlTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.ImageOutputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.ImageOutputTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.LinkTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.LinkTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiLinkTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiPartTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiPartTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputTextTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputTextTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SeparatorTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SeparatorTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemActionMessageTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemActionMessageTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemErrorTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.TableOutputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TableOutputTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.TopicPickerTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.UnfurlingCardTransformer_Factory;
import com.zennetec.nowchat.utilities.ImageLoader;
import com.zennetec.nowchat.utilities.ImageLoader_Factory;
import com.zennetec.nowchat.utilities.MediaUploader;
import com.zennetec.nowchat.utilities.MediaUploader_Factory;
import com.zennetec.nowchat.utilities.display.DisplayOrientationProvider;
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel;
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel_Factory;
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel;
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel_Factory;
import com.zennetec.nowchat.viewmodel.ViewModelFactory_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Provider;

import java.util.Map;

import app.permission.PermissionFacade;
import permission.PermissionFacade_Factory;
import permission.RuntimePermissionHelper;
import permission.RuntimePermissionHelper_Factory;

public final class DaggerNowChatComponent {

  private static final class ChatActivitySubcomponentImpl
      implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent {
    private Provider<BooleanTransformer> booleanTransformerProvider;

    private Provider<ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory> categoryTopicPickerDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatAndroidViewModel> chatAndroidViewModelProvider;

    private Provider<ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory> chatClosePromptDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent.Factory> chatHistoryFragmentSubcomponentFactoryProvider;

    private Provider<ChatHistoryListRepository> chatHistoryListRepositoryProvider;

    private Provider<ChatMessagePublisher> chatMessagePublisherProvider;

    private Provider<ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory> citationsBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory> contactSupportDialogFragmentSubcomponentFactoryProvider;

    private Provider<ConversationHistory> conversationHistoryProvider;

    private Provider<CustomTransformer> customTransformerProvider;

    private Provider<DateTimeTransformer> dateTimeTransformerProvider;

    private Provider<ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory> errorDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent.Factory> fileTypeSelectionDialogFragmentSubcomponentFactoryProvider;

    private Provider<FileTypeSelectionViewModel> fileTypeSelectionViewModelProvider;

    private Provider<FileUploadControlFileHandler> fileUploadControlFileHandlerProvider;

    private Provider<FileUploadControl> fileUploadControlProvider;

    private Provider<FileUploadTransformer> fileUploadTransformerProvider;

    private Provider<ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory> fullScreenCarouselFragmentSubcomponentFactoryProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<ImageOutputTransformer> imageOutputTransformerProvider;

    private Provider<InitialLoadingTracker> initialLoadingTrackerProvider;

    private Provider<ChatActivity> instanceProvider;

    private Provider<ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory> largeImagePreviewDialogFragmentSubcomponentFactoryProvider;

    private Provider<LinkTransformer> linkTransformerProvider;

    private Provider<ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory> listPickerBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<ListPickerViewModel> listPickerViewModelProvider;

    private Provider mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<Map<MessageType, ItemTransformer>> mapOfMessageTypeAndItemTransformerProvider;

    private Provider<MediaUploader> mediaUploaderProvider;

    private Provider<MultiPartTransformer> multiPartTransformerProvider;

    private Provider<OutputTextTransformer> outputTextTransformerProvider;

    private Provider<PermissionFacade> permissionFacadeProvider;

    private Provider<RuntimePermissionHelper> permissionHelperProvider;

    private Provider<PermissionHelper> permissionHelperProvider2;

    private Provider<FragmentManager> provideFragmentManagerProvider;

    private Provider<DisplayOrientationProvider> providesOrientationManagerProvider;

    private Provider<SeparatorTransformer> separatorTransformerProvider;

    private Provider<SessionStateUIHandler> sessionStateUIHandlerProvider;

    private Provider<ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.Factory> standardSearchResultsFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.Factory> startNewConversationWarningDialogFragmentSubcomponentFactoryProvider;

    private Provider<SystemActionMessageTransformer> systemActionMessageTransformerProvider;

    private Provider<TableOutputTransformer> tableOutputTransformerProvider;

    /**
     * Builds every provider this activity subcomponent owns. Order matters because each factory's
     * create call captures the provider fields as they are at that moment. A field read before it
     * is assigned is captured as null. The transformer map and the view model map are therefore
     * built only after all of their entries exist.
     */
    private void initialize(ChatActivity activity) {
      // Fragment subcomponent factories are wrapped in anonymous providers. Each get() returns a
      // new factory bound to both this activity subcomponent and the parent component, so
      // fragments see bindings from both levels.
      this.chatFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory get() {
          return new ChatFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.chatHistoryFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent.Factory get() {
          return new ChatHistoryFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.fileTypeSelectionDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent.Factory get() {
          return new FileTypeSelectionDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.themeableDatePickerDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory get() {
          return new ThemeableDatePickerDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.themeableTimePickerDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory get() {
          return new ThemeableTimePickerDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.largeImagePreviewDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory get() {
          return new LargeImagePreviewDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.listPickerBottomSheetFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory get() {
          return new ListPickerBottomSheetFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.citationsBottomSheetFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory get() {
          return new CitationsBottomSheetFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.contactSupportDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory get() {
          return new ContactSupportDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.fullScreenCarouselFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory get() {
          return new FullScreenCarouselFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.errorDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory get() {
          return new ErrorDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.startNewConversationWarningDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.Factory get() {
          return new StartNewConversationWarningDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.chatClosePromptDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory get() {
          return new ChatClosePromptDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.categoryTopicPickerDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory get() {
          return new CategoryTopicPickerDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.topicPickerDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory get() {
          return new TopicPickerDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.standardSearchResultsFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.Factory get() {
          return new StandardSearchResultsFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      // Several transformers call the Moshi factory's create again instead of sharing one
      // provider. The shown code does not say whether the Moshi instances they receive are shared.
      this.topicPickerTransformerProvider = TopicPickerTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create());
      this.booleanTransformerProvider = BooleanTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create());
      this.customTransformerProvider = CustomTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.textInputTransformerProvider = TextInputTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create());
      this.systemErrorTransformerProvider = SystemErrorTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      // The transformer map is a delegate here because the multi-part transformer depends on it.
      this.multiPartTransformerProvider = MultiPartTransformer_Factory.create(mapOfMessageTypeAndItemTransformerProvider = new DelegateFactory<>(), nowChatComponentImpl.provideResourcesProvider);
      this.dateTimeTransformerProvider = DateTimeTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create());
      this.fileUploadTransformerProvider = FileUploadTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create());
      this.imageOutputTransformerProvider = ImageOutputTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      // Unlike most transformers, this one takes a parent-component transformer rather than the
      // resources provider.
      this.outputTextTransformerProvider = OutputTextTransformer_Factory.create(nowChatComponentImpl.synthesizedResponseTransformerProvider);
      this.linkTransformerProvider = LinkTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.tableOutputTransformerProvider = TableOutputTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.systemActionMessageTransformerProvider = SystemActionMessageTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.separatorTransformerProvider = SeparatorTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      // Closes the cycle opened by the delegate above: the multi-part transformer holds this map,
      // and the map holds the multi-part transformer. The delegate must be set exactly once,
      // before anything calls get() on the map or on the multi-part transformer, or the lookup
      // fails. The builder is sized for 22 entries, one per put; adding a message type means
      // adding a put here, and the size should match the entry count.
      DelegateFactory.setDelegate(mapOfMessageTypeAndItemTransformerProvider, MapFactory.builder(22).put(MessageType.TOPIC_PICKER_MESSAGE, topicPickerTransformerProvider).put(MessageType.BOOLEAN_CONTROL_MESSAGE, booleanTransformerProvider).put(MessageType.CUSTOM_CONTROL_MESSAGE, customTransformerProvider).put(MessageType.LIST_PICKER_CONTROL_MESSAGE, nowChatComponentImpl.listPickerTransformerProvider).put(MessageType.INPUT_TEXT_CONTROL_MESSAGE, textInputTransformerProvider).put(MessageType.SYSTEM_ERROR_CONTROL_MESSAGE, systemErrorTransformerProvider).put(MessageType.MULTI_PART_CONTROL_MESSAGE, multiPartTransformerProvider).put(MessageType.DATE_PICKER_CONTROL_MESSAGE, dateTimeTransformerProvider).put(MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE, dateTimeTransformerProvider).put(MessageType.TIME_PICKER_CONTROL_MESSAGE, dateTimeTransformerProvider).put(MessageType.FILE_UPLOAD_CONTROL_MESSAGE, fileUploadTransformerProvider).put(MessageType.IMAGE_OUTPUT_CONTROL_MESSAGE, imageOutputTransformerProvider).put(MessageType.OUTPUT_TEXT_CONTROL_MESSAGE, outputTextTransformerProvider).put(MessageType.LINK_CONTROL_MESSAGE, linkTransformerProvider).put(MessageType.GROUPED_PARTS_OUTPUT_CONTROL_MESSAGE, MultiLinkTransformer_Factory.create()).put(MessageType.OUTPUT_HTML_CONTROL_MESSAGE, HtmlTransformer_Factory.create()).put(MessageType.OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE, UnfurlingCardTransformer_Factory.create()).put(MessageType.OUTPUT_TABLE_CONTROL_MESSAGE, tableOutputTransformerProvider).put(MessageType.OUTPUT_CARD_CONTROL_MESSAGE, nowChatComponentImpl.outputCardTransformerProvider).put(MessageType.SYSTEM, systemActionMessageTransformerProvider).put(MessageType.SEPARATOR, separatorTransformerProvider).put(MessageType.STREAMING_MESSAGE, nowChatComponentImpl.streamingResponseTransformerProvider).build());
      // This is the only binding in this method wrapped in DoubleCheck, so it is memoized: one
      // orientation provider per activity subcomponent, shared by the unread message helper. Every
      // other provider here is unscoped and builds a new instance on each get().
      this.providesOrientationManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesOrientationManagerFactory.create(nowChatComponentImpl.provideResConfigurationProvider));
      this.unreadMessageHelperProvider = UnreadMessageHelper_Factory.create(nowChatComponentImpl.provideSessionInfoDaoProvider, providesOrientationManagerProvider);
      this.urlUtilsProvider = UrlUtils_Factory.create(nowChatComponentImpl.baseUrlProvider);
      // The view model transformer reads the shared transformer map through its delegate. It
      // depends on nothing that still needs setting, because the map's delegate was filled above.
      this.viewModelTransformerProvider = ViewModelTransformer_Factory.create(nowChatComponentImpl.provideSessionInfoDaoProvider, nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.provideResourcesProvider, mapOfMessageTypeAndItemTransformerProvider, unreadMessageHelperProvider, nowChatComponentImpl.bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.longClickMenuManagerProvider, urlUtilsProvider);
      this.conversationHistoryProvider = ConversationHistory_Factory.create(nowChatComponentImpl.getPlatformServiceProvider, nowChatComponentImpl.provideConsumerAccountIdProvider, nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.conversationHistoryTransformerProvider, nowChatComponentImpl.bindChatRepoProvider, nowChatComponentImpl.nowChatProvider, nowChatComponentImpl.conversationRepositoryProvider);
      this.chatHistoryListRepositoryProvider = ChatHistoryListRepository_Factory.create(nowChatComponentImpl.getPlatformServiceProvider, nowChatComponentImpl.provideConsumerAccountIdProvider);
      this.typingIndicatorProvider = TypingIndicatorProvider_Factory.create(nowChatComponentImpl.provideLlmModeProvider);
      // The delay queue is created after the view model transformer and the typing indicator,
      // since it takes both as arguments.
      this.viewModelDelayQueueProvider = ViewModelDelayQueue_Factory.create(nowChatComponentImpl.bindChatRepoProvider, viewModelTransformerProvider, nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.provideNassLlmModeProvider, nowChatComponentImpl.provideLlmModeProvider, typingIndicatorProvider, nowChatComponentImpl.provideMessageDelayIntervalProvider);
      this.chatMessagePublisherProvider = ChatMessagePublisher_Factory.create(nowChatComponentImpl.getPlatformServiceProvider, NetModule_Companion_GetMoshiFactory.create(), nowChatComponentImpl.bindChatRepoProvider, nowChatComponentImpl.provideChannelIdProvider, nowChatComponentImpl.provideSessionIdProvider, nowChatComponentImpl.nowChatProvider, nowChatComponentImpl.chatServiceProvider);
      this.mediaUploaderProvider = MediaUploader_Factory.create(nowChatComponentImpl.getOkHttpClientProvider, nowChatComponentImpl.provideContentResolverProvider, NetModule_Companion_GetMoshiFactory.create(), nowChatComponentImpl.baseUrlProvider, nowChatComponentImpl.nowChatProvider);
      // The activity is wrapped once and reused, so the fragment manager binding always comes from
      // the same activity passed to initialize. This step must run before the interaction handler
      // below is built, because that handler takes the fragment manager provider.
      this.provideFragmentManagerProvider = ChatActivityModule_ProvideFragmentManagerFactory.create(instanceProvider = InstanceFactory.create(activity));
      this.uIInteractionHandlerProvider = UIInteractionHandler_Factory.create(nowChatComponentImpl.bindChatRepoProvider, NetModule_Companion_GetMoshiFactory.create(), chatMessagePublisherProvider, nowChatComponentImpl.provideSessionContextDaoProvider, mediaUploaderProvider, nowChatComponentImpl.systemTopicStarterProvider, RandomUUIDProvider_Factory.create(), nowChatComponentImpl.chatServiceProvider, provideFragmentManagerProvider, nowChatComponentImpl.listPickerRepoProvider, nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider);
      // The permission facade is created inline so the runtime permission helper and the facade
      // field share one provider. Both depend only on the component's context.
      this.permissionHelperProvider = RuntimePermissionHelper_Factory.create(permissionFacadeProvider = PermissionFacade_Factory.create(nowChatComponentImpl.providesContextProvider));
      this.initialLoadingTrackerProvider = InitialLoadingTracker_Factory.create(nowChatComponentImpl.provideSessionContextDaoProvider);
      this.sessionStateUIHandlerProvider = SessionStateUIHandler_Factory.create(nowChatComponentImpl.provideSessionContextDaoProvider, initialLoadingTrackerProvider, nowChatComponentImpl.provideResourcesProvider, ApplicationModule_ProvideIsDebugFlagFactory.create());
      // The chat view model depends on providers built earlier in this method, including history,
      // the delay queue, the interaction handler, permissions and the session UI handler. It has
      // to stay after all of them.
      this.chatAndroidViewModelProvider = ChatAndroidViewModel_Factory.create(nowChatComponentImpl.bindChatRepoProvider, nowChatComponentImpl.bindTopicRepoProvider, viewModelTransformerProvider, nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.nowChatProvider, conversationHistoryProvider, chatHistoryListRepositoryProvider, viewModelDelayQueueProvider, nowChatComponentImpl.provideSpeechRecognizerProvider, nowChatComponentImpl.chatServiceProvider, uIInteractionHandlerProvider, nowChatComponentImpl.contactSupportManagerProvider, nowChatComponentImpl.provideChatAgentStateRepositoryProvider, permissionHelperProvider, nowChatComponentImpl.textToSpeechHelperProvider, nowChatComponentImpl.listPickerRepoProvider, nowChatComponentImpl.provideNassLlmModeProvider, nowChatComponentImpl.actionMessageHandlerProvider, nowChatComponentImpl.provideSessionInfoDaoProvider, nowChatComponentImpl.networkChangeHandlerProvider, sessionStateUIHandlerProvider, nowChatComponentImpl.providesFileUploadRepoProvider, nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.unreadMessageCountRepoProvider, nowChatComponentImpl.standardSearchResultRepoProvider, nowChatComponentImpl.streamingMessageRepoProvider);
      // The name ends in 2 to keep this network-package permission helper apart from the runtime
      // permission helper held in the field above.
      this.permissionHelperProvider2 = PermissionHelper_Factory.create(nowChatComponentImpl.provideApplicationContextProvider);
      this.fileUploadControlFileHandlerProvider = FileUploadControlFileHandler_Factory.create(nowChatComponentImpl.applicationProvider, nowChatComponentImpl.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider);
      // The file upload control provider is assigned inline so the same provider is kept in its
      // field and fed to the file type view model. It must come after the interaction handler,
      // permission helper and file handler providers, which it takes as arguments.
      this.fileTypeSelectionViewModelProvider = FileTypeSelectionViewModel_Factory.create(fileUploadControlProvider = FileUploadControl_Factory.create(uIInteractionHandlerProvider, permissionHelperProvider2, nowChatComponentImpl.providesFileUploadRepoProvider, nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider, fileUploadControlFileHandlerProvider));
      this.listPickerViewModelProvider = ListPickerViewModel_Factory.create(nowChatComponentImpl.listPickerRepoProvider, nowChatComponentImpl.getPlatformServiceProvider, ApplicationModule_ProvideIoDispatcherFactory.create());
      this.topicPickerDialogViewModelProvider = TopicPickerDialogViewModel_Factory.create(nowChatComponentImpl.bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider);
      this.imageLoaderProvider = ImageLoader_Factory.create(nowChatComponentImpl.provideConfiguredPicassoProvider, urlUtilsProvider, nowChatComponentImpl.provideResourcesProvider);
      // Each view model class is mapped to its provider, not to an instance, so every lookup
      // through the factory can build a new view model from the current bindings. The builder is
      // sized for the five entries listed. A view model class missing from this map is not
      // available from the factory.
      this.viewModelFactoryProvider = ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(5).put(ChatAndroidViewModel.class, chatAndroidViewModelProvider).put(FileTypeSelectionViewModel.class, fileTypeSelectionViewModelProvider).put(ListPickerViewModel.class, listPickerViewModelProvider).put(TopicPickerDialogViewModel.class, topicPickerDialogViewModelProvider).put(CarouselViewModel.class, CarouselViewModel_Factory.create()).build());
    }
  }
}
