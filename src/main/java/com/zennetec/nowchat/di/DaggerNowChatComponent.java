package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.speech.SpeechRecognizer;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.NowChatCallback;
import com.zennetec.nowchat.NowChatLogging;
import com.zennetec.nowchat.UnreadMessageCountPoller;
import com.zennetec.nowchat.amb.AMBClient;
import com.zennetec.nowchat.amb.BayeuxClientProvider;
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository;
import com.zennetec.nowchat.helpers.ColorHelper;
import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.helpers.NetworkChangeNotifier;
import com.zennetec.nowchat.helpers.TextToSpeechHelper;
import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.models.ThemeColorsImpl;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.BrandingSettings;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ConversationHistoryTransformer;
import com.zennetec.nowchat.network.ConversationRepository;
import com.zennetec.nowchat.network.GuestSessionInterceptor;
import com.zennetec.nowchat.network.IncomingMessageDispatcher;
import com.zennetec.nowchat.network.MessageDataToConversationItemTransformer;
import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.network.MessageSyncService;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.network.SessionContext;
import com.zennetec.nowchat.network.StartSessionInformation;
import com.zennetec.nowchat.network.SystemTopicStarter;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.network.handlers.ActionMessageHandler;
import com.zennetec.nowchat.network.handlers.AuxiliaryMessageHandler;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler;
import com.zennetec.nowchat.network.handlers.RichControlHandler;
import com.zennetec.nowchat.network.handlers.SetTopActionHandler;
import com.zennetec.nowchat.network.handlers.StreamingMessageHandler;
import com.zennetec.nowchat.network.handlers.SystemErrorHandler;
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake;
import com.zennetec.nowchat.network.handshake.TopicCancel;
import com.zennetec.nowchat.providers.StringProviderImpl;
import com.zennetec.nowchat.repo.AuthTokenRepo;
import com.zennetec.nowchat.repo.BrandingSettingsDao;
import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.ChatRepoImpl;
import com.zennetec.nowchat.repo.ConversationDao;
import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.FileOperationRepo;
import com.zennetec.nowchat.repo.FileOperationRepoImpl;
import com.zennetec.nowchat.repo.FileUploadActionRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.repo.NowChatOperationRepo;
import com.zennetec.nowchat.repo.NowChatOperationRepoImpl;
import com.zennetec.nowchat.repo.PlatformRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;
import com.zennetec.nowchat.repo.StandardSearchResultRepo;
import com.zennetec.nowchat.repo.StreamingMessageRepo;
import com.zennetec.nowchat.repo.TopicCategoryRepo;
import com.zennetec.nowchat.repo.TopicRepo;
import com.zennetec.nowchat.repo.TopicRepoImpl;
import com.zennetec.nowchat.repo.UnreadMessageCountRepo;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.QACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedManager;
import com.zennetec.nowchat.ui.menu.ClipDataBuilderProxy;
import com.zennetec.nowchat.ui.menu.ClipboardConversationStringBuilder;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackService;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.ui.viewmodeltransformers.ListPickerTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputCardTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.StreamingResponseTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseTransformer;
import com.zennetec.nowchat.utilities.ClipboardHandler;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.LocationUtils;
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster;
import com.squareup.moshi.JsonAdapter;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import app.theme.a_2;

import ew.u_2;

import app.browser.d;
import app.browser.o_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import kx.n;

import l50.t;

import r10.a0_2;
import r10.l;

import sv.j;
import sv.k_2;

/**
 * Entry point to the chat object graph. Instances come only from builder(); the private
 * constructor blocks direct creation.
 */
public final class DaggerNowChatComponent {
  private DaggerNowChatComponent() {
  }

  public static NowChatComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the five values the graph is built from. All five must be set before build().
   */
  private static final class Builder implements NowChatComponent.Builder {
    private NowChat nowChat;

    private Application application;

    private String baseUrl;

    /**
     * Held as a boxed Boolean, not a primitive, so a value that was never set stays null and
     * build() can detect it.
     */
    private Boolean disableServerBranding;

    private NowChatLogging logger;

    @Override
    public Builder application(Application application) {
      this.application = j.b(application);
      return this;
    }

    @Override
    public Builder baseUrl(String baseUrl) {
      this.baseUrl = j.b(baseUrl);
      return this;
    }

    @Override
    public Builder disableServerBranding(boolean disableServerBranding) {
      // The primitive argument is boxed here. After this call the field is never null.
      this.disableServerBranding = j.b(disableServerBranding);
      return this;
    }

    @Override
    public Builder logger(NowChatLogging logger) {
      this.logger = j.b(logger);
      return this;
    }

    @Override
    public Builder nowChat(NowChat nowChat) {
      this.nowChat = j.b(nowChat);
      return this;
    }

    /**
     * Each of the five values is checked against its class before the component is created. No
     * defaults are filled in, so every setter must be called first.
     */
    @Override
    public NowChatComponent build() {
      j.a(nowChat, NowChat.class);
      j.a(application, Application.class);
      j.a(baseUrl, String.class);
      j.a(disableServerBranding, Boolean.class);
      j.a(logger, NowChatLogging.class);
      // The argument order must match the NowChatComponentImpl constructor: nowChat, application,
      // baseUrl, disableServerBranding, logger. Two of these are Strings or Booleans, so swapping
      // neighbours with the same type would still compile.
      return new NowChatComponentImpl(nowChat, application, baseUrl, disableServerBranding, logger);
    }
  }

  /**
   * Holds one provider field per binding. The fields are filled by initialize and initialize2, not
   * at declaration, so they must not be read before the constructor has finished.
   */
  private static final class NowChatComponentImpl implements NowChatComponent {
    /**
     * A reference to this same instance, kept so nested code can reach the component.
     */
    private final NowChatComponentImpl nowChatComponentImpl = this;

    private k_2<Application> applicationProvider;

    private k_2<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

    private k_2<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory> optionSelectViewSubcomponentFactoryProvider;

    private k_2<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory> permissionsActivitySubcomponentFactoryProvider;

    private k_2<String> baseUrlProvider;

    private k_2<Boolean> disableServerBrandingProvider;

    private final NowChat nowChat;

    private final Application application;

    private final String baseUrl;

    private final NowChatLogging logger;

    private k_2<NowChat> nowChatProvider;

    private k_2<ClipboardManager> provideClipboardManagerProvider;

    private k_2<ConnectivityManager> provideConnetivityManagerProvider;

    private k_2<ContentResolver> provideContentResolverProvider;

    private k_2<LinkLauncher> linkLauncherProvider;

    private k_2<NowChatCallback> provideNowChatCallbackProvider;

    private k_2<SessionContextDao> provideSessionContextDaoProvider;

    private k_2<SessionContext> provideSessionContextProvider;

    private k_2<String> provideSessionIdProvider;

    private k_2<String> provideChannelIdProvider;

    private k_2<NowChatOperationRepoImpl> nowChatOperationRepoImplProvider;

    private k_2<NowChatOperationRepo> bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider;

    private k_2<u_2> provideAmbSchedulerProvider;

    private k_2<MessageIdentifier> messageIdentifierProvider;

    private k_2<OutputCardTransformer> outputCardTransformerProvider;

    private k_2<ListPickerTransformer> listPickerTransformerProvider;

    private k_2<Context> providesContextProvider;

    private k_2<AssetManager> providesAssetManagerProvider;

    private k_2<Resources> provideResourcesProvider;

    private k_2<QACardNDSOutputCard> qACardNDSOutputCardProvider;

    private k_2<GAIQACardNDSOutputCard> gAIQACardNDSOutputCardProvider;

    private k_2<CatalogCardNDSOutputCard> catalogCardNDSOutputCardProvider;

    private k_2<FallbackOutputCard> fallbackOutputCardProvider;

    private k_2<Map<String, OutputCard>> mapOfStringAndOutputCardProvider;

    private k_2<Boolean> provideLlmModeProvider;

    private k_2<String> provideGuestSessionIdProvider;

    private k_2<String> getAuthorizationHeaderProvider;

    private k_2<Configuration> provideResConfigurationProvider;

    private k_2<MessageSyncService> messageSyncServiceProvider;

    private k_2<UnreadMessageCountRepo> unreadMessageCountRepoProvider;

    private k_2<String> provideAuxiluaryChannelIdProvider;

    private k_2<AMBClient> aMBClientProvider;

    private k_2<FeedbackService> feedbackServiceProvider;

    private k_2<ClipboardHandler> clipboardHandlerProvider;

    private k_2<SharedPreferences> provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider;

    private k_2<StartSessionInformation> provideSessionStartMessageProvider;

    private k_2<IncomingMessageDispatcher> incomingMessageDispatcherProvider;

    private k_2<ConversationDao> provideConversationDaoProvider;

    private k_2<ConversationItemDao> provideConversationItemDaoProvider;

    private k_2<com.squareup.picasso.d> providePicassoCacheProvider;

    private k_2<com.squareup.picasso.Picasso> provideConfiguredPicassoProvider;

    private k_2<ChatRepoImpl> chatRepoImplProvider;

    private k_2<ChatRepo> bindChatRepoProvider;

    private k_2<o_2> provideMamOkHttpClientBuilderSetterProvider;

    private k_2<Set<IncomingMessageHandler>> setOfIncomingMessageHandlerProvider;

    private k_2<TextToSpeechHelper> textToSpeechHelperProvider;

    private k_2<SpeechRecognizer> provideSpeechRecognizerProvider;

    private k_2<ColorHelper> colorHelperProvider;

    private k_2<LongClickMenuManager> longClickMenuManagerProvider;

    private k_2<SessionInformationDao> provideSessionInfoDaoProvider;

    private k_2<ThemeColorsImpl> themeColorsImplProvider;

    private k_2<Map<MessageType, Map<String, Object>>> provideMessageTemplateMapProvider;

    private k_2<TopicCancel> topicCancelProvider;

    private k_2<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider;

    private k_2<UnreadMessageCountPoller> unreadMessageCountPollerProvider;

    private k_2<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider;

    private k_2<ListPickerRepo> listPickerRepoProvider;

    private k_2<UrlUtils> urlUtilsProvider;

    private k_2<NetworkChangeNotifier> networkChangeNotifierProvider;

    private k_2<StreamingResponseTransformer> streamingResponseTransformerProvider;

    private k_2<ContentExpandedManager> contentExpandedManagerProvider;

    private k_2<ContactSupportManager> contactSupportManagerProvider;

    private k_2<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider;

    private k_2<ChatService> chatServiceProvider;

    private k_2<Boolean> provideNassLlmModeProvider;

    private k_2<List<l>> provideConnectionSpecProvider;

    private k_2<ThemeColorSupplier> themeColorSupplierProvider;

    private k_2<ThemingManager> themingManagerProvider;

    private k_2<AuthTokenRepo> authTokenRepoProvider;

    private k_2<GuestSessionInterceptor> guestSessionInterceptorProvider;

    private k_2<OkHttpClientProvider> okHttpClientProvider;

    private k_2<PlatformService> getPlatformServiceProvider;

    private k_2<PlatformRepo> platformRepoProvider;

    private k_2<UnknownRichControlHandler> unknownRichControlHandlerProvider;

    private k_2<IncomingMessageHandler> provideUnknownRichControlHandlerProvider;

    private k_2<JsonAdapter<Map<String, Object>>> provideMessageJsonAdapterProvider;

    private k_2<String> provideNassChannelIdProvider;

    private k_2<String> provideNassChannelTypeProvider;

    private k_2<IncomingMessageHandler> provideAMBReflectMessageHandlerProvider;

    private k_2<RichControlHandler> richControlHandlerProvider;

    private k_2<IncomingMessageHandler> provideRichControlMessageHandlerProvider;

    private k_2<SystemTopicStarter> systemTopicStarterProvider;

    private k_2<TopicRepoImpl> topicRepoImplProvider;

    private k_2<TopicRepo> bindTopicRepoProvider;

    private k_2<ConversationRepository> conversationRepositoryProvider;

    private k_2<String> provideConsumerAccountIdProvider;

    private k_2<IncomingMessageHandler> provideLiveAgentMessageHandlerProvider;

    private k_2<SystemErrorHandler> systemErrorHandlerProvider;

    private k_2<IncomingMessageHandler> provideSystemErrorHandlerProvider;

    private k_2<ActionMessageHandler> actionMessageHandlerProvider;

    private k_2<SetTopActionHandler> setTopActionHandlerProvider;

    private k_2<IncomingMessageHandler> provideSetTopActionHandlerProvider;

    private k_2<StreamingMessageHandler> streamingMessageHandlerProvider;

    private k_2<IncomingMessageHandler> provideStreamingMessageHandlerProvider;

    private k_2<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider;

    private k_2<IncomingMessageHandler> provideAuxiliaryMessageHandlerProvider;

    private k_2<LiveAgentMessageHandler> liveAgentMessageHandlerProvider;

    private k_2<String> provideDeviceIdProvider;

    private k_2<AuthManager> authManagerProvider;

    private k_2<DateFormatUtils> dateFormatUtilsProvider;

    private k_2<ConversationHistoryTransformer> conversationHistoryTransformerProvider;

    private k_2<NetworkChangeHandler> networkChangeHandlerProvider;

    private k_2<SocketFactory> provideSocketFactoryProvider;

    private k_2<d> provideCookieDirectorProvider;

    private k_2<Context> provideApplicationContextProvider;

    private k_2<IncomingMessageHandler> provideActionMessageHandlerProvider;

    private k_2<StartLiveAgentHandshake> startLiveAgentHandshakeProvider;

    private k_2<BayeuxClientProvider> bayeuxClientProvider;

    private k_2<t> getRetrofitProvider;

    private k_2<LocationUtils> locationUtilsProvider;

    private k_2<n<Long, TimeUnit>> provideMessageDelayIntervalProvider;

    private k_2<TopicCategoryRepo> bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider;

    private k_2<FileUploadActionRepo> providesFileUploadRepoProvider;

    private k_2<FileOperationRepoImpl> fileOperationRepoImplProvider;

    private k_2<FileOperationRepo> bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider;

    private k_2<FileUploadUIActionRepo> bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider;

    private k_2<ChatDatabase> getChatRoomDatabaseProvider;

    private k_2<BrandingSettingsDao> provideBrandingSettingsDaoProvider;

    private k_2<StringProviderImpl> stringProviderImplProvider;

    private k_2<a_2> bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider;

    private k_2<BrandingSettings> provideBrandingSettingsProvider;

    private k_2<ChatAgentStateRepository> provideChatAgentStateRepositoryProvider;

    private k_2<a0_2> getOkHttpClientProvider;

    private k_2<StandardSearchResultRepo> standardSearchResultRepoProvider;

    private k_2<StreamingMessageRepo> streamingMessageRepoProvider;

    private k_2<ClipDataBuilderProxy> clipDataBuilderProxyProvider;

    private k_2<ClipboardConversationStringBuilder> clipboardConversationStringBuilderProvider;

    private k_2<FeedbackUIHandler> feedbackUIHandlerProvider;

    /**
     * Only nowChat, application, logger and baseUrl are kept as fields. disableServerBranding is
     * passed to the initialize methods and is not stored here.
     */
    private NowChatComponentImpl(NowChat nowChat, Application application, String baseUrl,
        Boolean disableServerBranding, NowChatLogging logger) {
      // The plain fields are assigned before the initialize calls, so any provider created there
      // that reads them sees real values and not null.
      this.nowChat = nowChat;
      this.application = application;
      this.logger = logger;
      this.baseUrl = baseUrl;
      // initialize runs before initialize2. Keep this order, because providers set up in the
      // second call may be wired from providers created in the first.
      initialize(nowChat, application, baseUrl, disableServerBranding, logger);
      initialize2(nowChat, application, baseUrl, disableServerBranding, logger);

    }

    /**
     * Asks chatRepoImplProvider for an instance on every call, then binds it to the ChatRepo
     * interface. Whether callers share one instance depends on how that provider was built.
     */
    private ChatRepo chatRepo() {
      return ApplicationModule_BindChatRepoFactory.bindChatRepo(chatRepoImplProvider.get());
    }

    /**
     * Derived from the stored application each time it is called, not cached in a field.
     */
    private Context context() {
      return ChatServiceModule_ProvidesContextFactory.providesContext(application);
    }

    /**
     * The second map passed in is empty, so only the class-keyed factories from the first map can
     * resolve injectors.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Like context(), read from application on each call.
     */
    private AssetManager assetManager() {
      return ApplicationModule_ProvidesAssetManagerFactory.providesAssetManager(application);
    }

    /**
     * Builds a new interceptor on every call. The authorization header and base URL are passed as
     * providers, so they are resolved when the interceptor asks for them, not here.
     * nowChatProvider is wrapped first. The cookie director is fetched eagerly, so it is fixed at
     * the moment this interceptor is created.
     */
    private GuestSessionInterceptor guestSessionInterceptor() {
      return new GuestSessionInterceptor(getAuthorizationHeaderProvider, sv.d.b(nowChatProvider), provideCookieDirectorProvider.get(), baseUrlProvider);
    }

  }
}
