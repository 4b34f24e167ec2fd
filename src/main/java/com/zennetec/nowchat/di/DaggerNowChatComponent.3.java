package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.speech.SpeechRecognizer;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.NowChatCallback;
import com.zennetec.nowchat.NowChatLogging;
import com.zennetec.nowchat.NowChat_MembersInjector;
import com.zennetec.nowchat.amb.AMBClient;
import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.helpers.TextToSpeechHelper;
import com.zennetec.nowchat.helpers.TextToSpeechHelper_Factory;
import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.models.ThemeColorsImpl;
import com.zennetec.nowchat.models.ThemeColorsImpl_Factory;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.network.SessionContext;
import com.zennetec.nowchat.network.StartSessionInformation;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.network.handshake.Handshake_MembersInjector;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake;
import com.zennetec.nowchat.network.handshake.TopicCancel;
import com.zennetec.nowchat.network.handshake.TopicCancel_MembersInjector;
import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.FileOperationRepo;
import com.zennetec.nowchat.repo.FileOperationRepoImpl;
import com.zennetec.nowchat.repo.FileOperationRepoImpl_Factory;
import com.zennetec.nowchat.repo.FileUploadActionRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepoImpl_Factory;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.repo.ListPickerRepo_Factory;
import com.zennetec.nowchat.repo.NowChatOperationRepo;
import com.zennetec.nowchat.repo.NowChatOperationRepoImpl;
import com.zennetec.nowchat.repo.NowChatOperationRepoImpl_Factory;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.StandardSearchResultRepo;
import com.zennetec.nowchat.repo.StreamingMessageRepo;
import com.zennetec.nowchat.repo.TopicCategoryRepo;
import com.zennetec.nowchat.repo.TopicCategoryRepoImpl_Factory;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.PermissionsActivity;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.QACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.SkillCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.SkillCardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedManager;
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedManager_Factory;
import com.zennetec.nowchat.ui.menu.ClipDataBuilderProxy;
import com.zennetec.nowchat.ui.menu.ClipDataBuilderProxy_Factory;
import com.zennetec.nowchat.ui.menu.ClipboardConversationStringBuilder;
import com.zennetec.nowchat.ui.menu.ClipboardConversationStringBuilder_Factory;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager_Factory;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackService;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackService_Factory;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.ListPickerTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.ListPickerTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputCardTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputCardTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.StreamingResponseTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.StreamingResponseTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseTransformer_Factory;
import com.zennetec.nowchat.ui.views.OptionSelectView;
import com.zennetec.nowchat.utilities.ClipboardHandler;
import com.zennetec.nowchat.utilities.ClipboardHandler_Factory;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.LinkLauncher_Factory;
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster;
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster_Factory;
import com.squareup.moshi.JsonAdapter;
import dagger.android.AndroidInjector;

import app.theme.ThemeColors;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import okhttp3.ConnectionSpec;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.Provider;

public final class DaggerNowChatComponent {
  private static final class NowChatComponentImpl implements NowChatComponent {
    private Provider<AMBClient> aMBClientProvider;

    private Provider<Application> applicationProvider;

    private Provider<AuthManager> authManagerProvider;

    private Provider<ChatRepo> bindChatRepoProvider;

    private Provider<FileOperationRepo> bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<FileUploadUIActionRepo> bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<NowChatOperationRepo> bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<ThemeColors> bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<TopicCategoryRepo> bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<CatalogCardNDSOutputCard> catalogCardNDSOutputCardProvider;

    private Provider<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

    private Provider<ChatService> chatServiceProvider;

    private Provider<ClipDataBuilderProxy> clipDataBuilderProxyProvider;

    private Provider<ClipboardConversationStringBuilder> clipboardConversationStringBuilderProvider;

    private Provider<ClipboardHandler> clipboardHandlerProvider;

    private Provider<ContentExpandedManager> contentExpandedManagerProvider;

    private Provider<FallbackOutputCard> fallbackOutputCardProvider;

    private Provider<FeedbackService> feedbackServiceProvider;

    private Provider<FeedbackUIHandler> feedbackUIHandlerProvider;

    private Provider<FileOperationRepoImpl> fileOperationRepoImplProvider;

    private Provider<GAIQACardNDSOutputCard> gAIQACardNDSOutputCardProvider;

    private Provider<ChatDatabase> getChatRoomDatabaseProvider;

    private Provider<PlatformService> getPlatformServiceProvider;

    private Provider<LinkLauncher> linkLauncherProvider;

    private Provider<ListPickerRepo> listPickerRepoProvider;

    private Provider<ListPickerTransformer> listPickerTransformerProvider;

    private Provider<LongClickMenuManager> longClickMenuManagerProvider;

    private Provider<Map<String, OutputCard>> mapOfStringAndOutputCardProvider;

    private Provider<NetworkChangeHandler> networkChangeHandlerProvider;

    private Provider<NowChatOperationRepoImpl> nowChatOperationRepoImplProvider;

    private Provider<NowChat> nowChatProvider;

    private Provider<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory> optionSelectViewSubcomponentFactoryProvider;

    private Provider<OutputCardTransformer> outputCardTransformerProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<String> provideChannelIdProvider;

    private Provider<ClipboardManager> provideClipboardManagerProvider;

    private Provider<ContentResolver> provideContentResolverProvider;

    private Provider<ConversationItemDao> provideConversationItemDaoProvider;

    private Provider<String> provideGuestSessionIdProvider;

    private Provider<Boolean> provideLlmModeProvider;

    private Provider<Pair<Long, TimeUnit>> provideMessageDelayIntervalProvider;

    private Provider<JsonAdapter<Map<String, Object>>> provideMessageJsonAdapterProvider;

    private Provider<NowChatCallback> provideNowChatCallbackProvider;

    private Provider<Configuration> provideResConfigurationProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<SessionContextDao> provideSessionContextDaoProvider;

    private Provider<SessionContext> provideSessionContextProvider;

    private Provider<String> provideSessionIdProvider;

    private Provider<StartSessionInformation> provideSessionStartMessageProvider;

    private Provider<SpeechRecognizer> provideSpeechRecognizerProvider;

    private Provider<Context> providesContextProvider;

    private Provider<FileUploadActionRepo> providesFileUploadRepoProvider;

    private Provider<QACardNDSOutputCard> qACardNDSOutputCardProvider;

    private Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider;

    private Provider<StandardSearchResultRepo> standardSearchResultRepoProvider;

    private Provider<StreamingMessageRepo> streamingMessageRepoProvider;

    private Provider<StreamingResponseTransformer> streamingResponseTransformerProvider;

    private Provider<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider;

    private Provider<TextToSpeechHelper> textToSpeechHelperProvider;

    private Provider<ThemeColorSupplier> themeColorSupplierProvider;

    private Provider<ThemeColorsImpl> themeColorsImplProvider;

    private Provider<ThemingManager> themingManagerProvider;

    private Provider<UrlUtils> urlUtilsProvider;

    /**
     * Second part of the provider wiring; it reads providers assigned earlier, such as
     * fallbackOutputCardProvider, urlUtilsProvider and nowChatProvider. A provider read here
     * before it is assigned would be captured as null, so the order of steps must be kept when
     * moving lines.
     */
    private void initialize2(final NowChat nowChatParam, final Application applicationParam,
        final String sessionId, final Boolean llmMode, final NowChatLogging nowChatLoggingParam) {
      // The map keys are the template names an output card is looked up by; "DefaultOutputCard" is
      // the entry transformers fall back to. SkillCardNDS is bound to its factory directly, so
      // every lookup builds a new card instead of sharing one. The builder is sized for exactly
      // five entries, so adding a card means raising that count.
      this.mapOfStringAndOutputCardProvider = MapFactory.<String, OutputCard>builder(5).put("DefaultOutputCard", (Provider) fallbackOutputCardProvider).put("CatalogCardNDS", (Provider) catalogCardNDSOutputCardProvider).put("GAIQACardNDS", (Provider) gAIQACardNDSOutputCardProvider).put("QACardNDS", (Provider) qACardNDSOutputCardProvider).put("SkillCardNDS", (Provider) SkillCardNDSOutputCard_Factory.create()).build();
      // Not wrapped in DoubleCheck, so each injection gets a new builder over the shared
      // conversation DAO provider.
      this.clipboardConversationStringBuilderProvider = ClipboardConversationStringBuilder_Factory.create(provideConversationItemDaoProvider);
      // DoubleCheck makes this a lazily created singleton within the component: the first get()
      // builds the ClipboardManager and later calls return the same instance, safely across
      // threads.
      this.provideClipboardManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideClipboardManagerFactory.create(provideApplicationContextProvider));
      this.clipDataBuilderProxyProvider = DoubleCheck.provider(ClipDataBuilderProxy_Factory.create());
      this.clipboardHandlerProvider = ClipboardHandler_Factory.create(provideClipboardManagerProvider, clipDataBuilderProxyProvider);
      this.feedbackServiceProvider = FeedbackService_Factory.create(getPlatformServiceProvider, ApplicationModule_ProvideIoDispatcherFactory.create());
      // The guest session id is derived from the session start message on each request rather than
      // cached, so it follows whatever that message holds at the time.
      this.provideGuestSessionIdProvider = ChatServiceModule_ProvideGuestSessionIdFactory.create(provideSessionStartMessageProvider);
      // Built once; it holds the repo, resources and NowChat providers and runs work on the IO
      // dispatcher.
      this.feedbackUIHandlerProvider = DoubleCheck.provider(FeedbackUIHandler_Factory.create(ApplicationModule_ProvideIoDispatcherFactory.create(), feedbackServiceProvider, bindChatRepoProvider, provideGuestSessionIdProvider, provideResourcesProvider, nowChatProvider));
      // The menu manager depends on the feedback handler assigned just above, so these two
      // assignments must stay in this order.
      this.longClickMenuManagerProvider = DoubleCheck.provider(LongClickMenuManager_Factory.create(clipboardConversationStringBuilderProvider, clipboardHandlerProvider, bindChatRepoProvider, ApplicationModule_ProvideIoDispatcherFactory.create(), feedbackUIHandlerProvider));
      // Must be assigned before listPickerTransformerProvider, which takes it as a dependency.
      this.synthesizedResponseTransformerProvider = DoubleCheck.provider(SynthesizedResponseTransformer_Factory.create(provideMessageJsonAdapterProvider, longClickMenuManagerProvider, standardSearchResultRepoProvider, NetModule_Companion_GetMoshiFactory.create()));
      this.listPickerTransformerProvider = DoubleCheck.provider(ListPickerTransformer_Factory.create(provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create(), urlUtilsProvider, provideMessageJsonAdapterProvider, mapOfStringAndOutputCardProvider, longClickMenuManagerProvider, synthesizedResponseTransformerProvider));
      // The card map is passed together with the fallback card, so an unknown template name still
      // has a card to render with.
      this.outputCardTransformerProvider = DoubleCheck.provider(OutputCardTransformer_Factory.create(provideMessageJsonAdapterProvider, mapOfStringAndOutputCardProvider, fallbackOutputCardProvider));
      this.streamingResponseTransformerProvider = DoubleCheck.provider(StreamingResponseTransformer_Factory.create(streamingMessageRepoProvider, provideSessionContextDaoProvider));
      this.provideResConfigurationProvider = ApplicationModule_ProvideResConfigurationFactory.create(provideResourcesProvider);
      this.bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider(TopicCategoryRepoImpl_Factory.create());
      // The LLM mode flag is read from the chat service each time it is requested rather than from
      // the llmMode argument.
      this.provideLlmModeProvider = ApplicationModule_ProvideLlmModeFactory.create(chatServiceProvider);
      this.provideMessageDelayIntervalProvider = NowChatModule_ProvideMessageDelayIntervalFactory.create(nowChatProvider);
      this.provideSpeechRecognizerProvider = ApplicationModule_ProvideSpeechRecognizerFactory.create(provideApplicationContextProvider);
      this.provideContentResolverProvider = DoubleCheck.provider(ApplicationModule_ProvideContentResolverFactory.create(applicationProvider));
      this.listPickerRepoProvider = DoubleCheck.provider(ListPickerRepo_Factory.create());
      this.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider(FileUploadUIActionRepoImpl_Factory.create());
      this.providesContextProvider = ChatServiceModule_ProvidesContextFactory.create(applicationProvider);
      this.textToSpeechHelperProvider = DoubleCheck.provider(TextToSpeechHelper_Factory.create(providesContextProvider));
      this.providesFileUploadRepoProvider = DoubleCheck.provider(ApplicationModule_ProvidesFileUploadRepoFactory.create());
      this.fileOperationRepoImplProvider = FileOperationRepoImpl_Factory.create(nowChatProvider);
      // The implementation provider is unscoped; wrapping it in DoubleCheck makes the
      // FileOperationRepo binding a single shared instance. The raw cast only widens the type to
      // the bound interface.
      this.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider((Provider) fileOperationRepoImplProvider);
      this.nowChatOperationRepoImplProvider = NowChatOperationRepoImpl_Factory.create(nowChatProvider);
      // Same pattern as the file operation repo: one shared NowChatOperationRepo built from the
      // unscoped implementation factory.
      this.bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider((Provider) nowChatOperationRepoImplProvider);
      this.linkLauncherProvider = DoubleCheck.provider(LinkLauncher_Factory.create(urlUtilsProvider, nowChatProvider));
      this.scrollToBottomBroadcasterProvider = DoubleCheck.provider(ScrollToBottomBroadcaster_Factory.create(ApplicationModule_ProvideDefaultDispatcherFactory.create()));
      this.provideNowChatCallbackProvider = DoubleCheck.provider(ApplicationModule_ProvideNowChatCallbackFactory.create(nowChatProvider));
      this.contentExpandedManagerProvider = DoubleCheck.provider(ContentExpandedManager_Factory.create());
      this.themeColorsImplProvider = ThemeColorsImpl_Factory.create(themingManagerProvider);
      // ThemeColors is bound to a single ThemeColorsImpl that reads from the theming manager
      // provider.
      this.bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider((Provider) themeColorsImplProvider);
      // Unscoped, so each request reads the session context from the chat database again.
      this.provideSessionContextProvider = ChatRepoModule_Companion_ProvideSessionContextFactory.create(getChatRoomDatabaseProvider);
    }

    /**
     * Lazy wrappers defer building the chat service, auth manager, network handler and repos until
     * first use; the database, theme supplier and Moshi instance are resolved right away while
     * NowChat is injected.
     */
    private NowChat injectNowChat(NowChat chat) {
      NowChat_MembersInjector.injectAndroidInjector(chat, dispatchingAndroidInjectorOfObject());
      NowChat_MembersInjector.injectChatService(chat, DoubleCheck.lazy(chatServiceProvider));
      NowChat_MembersInjector.injectAuthManager(chat, DoubleCheck.lazy(authManagerProvider));
      NowChat_MembersInjector.injectNetworkChangeHandler(chat, DoubleCheck.lazy(networkChangeHandlerProvider));
      NowChat_MembersInjector.injectChatDatabase(chat, getChatRoomDatabaseProvider.get());
      NowChat_MembersInjector.injectMoshi(chat, NetModule_Companion_GetMoshiFactory.getMoshi());
      NowChat_MembersInjector.injectMessageSyncMonitor(chat, messageSyncMonitor());
      NowChat_MembersInjector.injectUnreadMessageCountPoller(chat, unreadMessageCountPoller());
      NowChat_MembersInjector.injectThemeColorSupplier(chat, themeColorSupplierProvider.get());
      NowChat_MembersInjector.injectStandardSearchResultRepo(chat, DoubleCheck.lazy(standardSearchResultRepoProvider));
      NowChat_MembersInjector.injectStreamingMessageRepo(chat, DoubleCheck.lazy(streamingMessageRepoProvider));
      return chat;
    }

    /**
     * The channel and session id providers are injected as providers rather than values, so the
     * handshake reads the current ids whenever it uses them instead of the ids at injection time.
     */
    private StartLiveAgentHandshake injectStartLiveAgentHandshake(StartLiveAgentHandshake handshake) {
      Handshake_MembersInjector.injectAmbClient(handshake, aMBClientProvider.get());
      Handshake_MembersInjector.injectChannelIdProvider(handshake, provideChannelIdProvider);
      Handshake_MembersInjector.injectSessionIdProvider(handshake, provideSessionIdProvider);
      Handshake_MembersInjector.injectSessionContextDao(handshake, provideSessionContextDaoProvider.get());
      Handshake_MembersInjector.injectMessageIdentifier(handshake, messageIdentifier());
      return handshake;
    }

    /**
     * Uses the same wiring as the live agent handshake apart from the message identifier, so both
     * reach the same AMB client and session context DAO.
     */
    private TopicCancel injectTopicCancel(TopicCancel topic) {
      TopicCancel_MembersInjector.injectSessionContextDao(topic, provideSessionContextDaoProvider.get());
      TopicCancel_MembersInjector.injectSessionIdProvider(topic, provideSessionIdProvider);
      TopicCancel_MembersInjector.injectAmbClient(topic, aMBClientProvider.get());
      TopicCancel_MembersInjector.injectChannelIdProvider(topic, provideChannelIdProvider);
      return topic;
    }

    /**
     * Creates the adapter from the shared Moshi instance each time it is called; there is no
     * caching here.
     */
    private JsonAdapter<Map<String, Object>> jsonAdapterOfMapOfStringAndObject() {
      return ChatServiceModule_ProvideMessageJsonAdapterFactory.provideMessageJsonAdapter(NetModule_Companion_GetMoshiFactory.getMoshi());
    }

    /**
     * The connection specs depend on the NowChat instance, so they are built per call from its
     * provider.
     */
    private List<ConnectionSpec> listOfConnectionSpec() {
      return NetModule.Companion.provideConnectionSpec(nowChatProvider);
    }

    /**
     * Maps each injectable Android type to its subcomponent factory; a class missing from this map
     * cannot be injected by the dispatching injector. The builder is sized for three entries.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(3).put(ChatActivity.class, (javax.inject.Provider) chatActivitySubcomponentFactoryProvider).put(PermissionsActivity.class, (javax.inject.Provider) permissionsActivitySubcomponentFactoryProvider).put(OptionSelectView.class, (javax.inject.Provider) optionSelectViewSubcomponentFactoryProvider).build();
    }

    /**
     * The message templates are parsed from the assets with the JSON adapter on every call.
     */
    private Map<MessageType, Map<String, Object>> mapOfMessageTypeAndMapOfStringAndObject() {
      return ChatServiceModule_ProvideMessageTemplateMapFactory.provideMessageTemplateMap(assetManager(), jsonAdapterOfMapOfStringAndObject());
    }

    /**
     * Eager counterpart of the provider map above: every card is created when this is called. The
     * keys must match those in mapOfStringAndOutputCardProvider so both lookups agree.
     */
    private Map<String, OutputCard> mapOfStringAndOutputCard() {
      return MapBuilder.<String, OutputCard>newMapBuilder(5).put("DefaultOutputCard", fallbackOutputCardProvider.get()).put("CatalogCardNDS", catalogCardNDSOutputCardProvider.get()).put("GAIQACardNDS", gAIQACardNDSOutputCardProvider.get()).put("QACardNDS", qACardNDSOutputCardProvider.get()).put("SkillCardNDS", new SkillCardNDSOutputCard()).build();
    }
  }
}
