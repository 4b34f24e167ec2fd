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

import io.reactivex.rxjava3.core.Scheduler;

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

import okhttp3.OkHttpClient;
import okhttp3.ConnectionSpec;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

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
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder baseUrl(String baseUrl) {
      this.baseUrl = Preconditions.checkNotNull(baseUrl);
      return this;
    }

    @Override
    public Builder disableServerBranding(boolean disableServerBranding) {
      // The primitive argument is boxed here. After this call the field is never null.
      this.disableServerBranding = Preconditions.checkNotNull(disableServerBranding);
      return this;
    }

    @Override
    public Builder logger(NowChatLogging logger) {
      this.logger = Preconditions.checkNotNull(logger);
      return this;
    }

    @Override
    public Builder nowChat(NowChat nowChat) {
      this.nowChat = Preconditions.checkNotNull(nowChat);
      return this;
    }

    /**
     * Each of the five values is checked against its class before the component is created. No
     * defaults are filled in, so every setter must be called first.
     */
    @Override
    public NowChatComponent build() {
      Preconditions.checkBuilderRequirement(nowChat, NowChat.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(baseUrl, String.class);
      Preconditions.checkBuilderRequirement(disableServerBranding, Boolean.class);
      Preconditions.checkBuilderRequirement(logger, NowChatLogging.class);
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

    private Provider<Application> applicationProvider;

    private Provider<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory> optionSelectViewSubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory> permissionsActivitySubcomponentFactoryProvider;

    private Provider<String> baseUrlProvider;

    private Provider<Boolean> disableServerBrandingProvider;

    private final NowChat nowChat;

    private final Application application;

    private final String baseUrl;

    private final NowChatLogging logger;

    private Provider<NowChat> nowChatProvider;

    private Provider<ClipboardManager> provideClipboardManagerProvider;

    private Provider<ConnectivityManager> provideConnetivityManagerProvider;

    private Provider<ContentResolver> provideContentResolverProvider;

    private Provider<LinkLauncher> linkLauncherProvider;

    private Provider<NowChatCallback> provideNowChatCallbackProvider;

    private Provider<SessionContextDao> provideSessionContextDaoProvider;

    private Provider<SessionContext> provideSessionContextProvider;

    private Provider<String> provideSessionIdProvider;

    private Provider<String> provideChannelIdProvider;

    private Provider<NowChatOperationRepoImpl> nowChatOperationRepoImplProvider;

    private Provider<NowChatOperationRepo> bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<Scheduler> provideAmbSchedulerProvider;

    private Provider<MessageIdentifier> messageIdentifierProvider;

    private Provider<OutputCardTransformer> outputCardTransformerProvider;

    private Provider<ListPickerTransformer> listPickerTransformerProvider;

    private Provider<Context> providesContextProvider;

    private Provider<AssetManager> providesAssetManagerProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<QACardNDSOutputCard> qACardNDSOutputCardProvider;

    private Provider<GAIQACardNDSOutputCard> gAIQACardNDSOutputCardProvider;

    private Provider<CatalogCardNDSOutputCard> catalogCardNDSOutputCardProvider;

    private Provider<FallbackOutputCard> fallbackOutputCardProvider;

    private Provider<Map<String, OutputCard>> mapOfStringAndOutputCardProvider;

    private Provider<Boolean> provideLlmModeProvider;

    private Provider<String> provideGuestSessionIdProvider;

    private Provider<String> getAuthorizationHeaderProvider;

    private Provider<Configuration> provideResConfigurationProvider;

    private Provider<MessageSyncService> messageSyncServiceProvider;

    private Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider;

    private Provider<String> provideAuxiluaryChannelIdProvider;

    private Provider<AMBClient> aMBClientProvider;

    private Provider<FeedbackService> feedbackServiceProvider;

    private Provider<ClipboardHandler> clipboardHandlerProvider;

    private Provider<SharedPreferences> provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<StartSessionInformation> provideSessionStartMessageProvider;

    private Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider;

    private Provider<ConversationDao> provideConversationDaoProvider;

    private Provider<ConversationItemDao> provideConversationItemDaoProvider;

    private Provider<com.squareup.picasso.d> providePicassoCacheProvider;

    private Provider<com.squareup.picasso.Picasso> provideConfiguredPicassoProvider;

    private Provider<ChatRepoImpl> chatRepoImplProvider;

    private Provider<ChatRepo> bindChatRepoProvider;

    private Provider<o_2> provideMamOkHttpClientBuilderSetterProvider;

    private Provider<Set<IncomingMessageHandler>> setOfIncomingMessageHandlerProvider;

    private Provider<TextToSpeechHelper> textToSpeechHelperProvider;

    private Provider<SpeechRecognizer> provideSpeechRecognizerProvider;

    private Provider<ColorHelper> colorHelperProvider;

    private Provider<LongClickMenuManager> longClickMenuManagerProvider;

    private Provider<SessionInformationDao> provideSessionInfoDaoProvider;

    private Provider<ThemeColorsImpl> themeColorsImplProvider;

    private Provider<Map<MessageType, Map<String, Object>>> provideMessageTemplateMapProvider;

    private Provider<TopicCancel> topicCancelProvider;

    private Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider;

    private Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider;

    private Provider<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider;

    private Provider<ListPickerRepo> listPickerRepoProvider;

    private Provider<UrlUtils> urlUtilsProvider;

    private Provider<NetworkChangeNotifier> networkChangeNotifierProvider;

    private Provider<StreamingResponseTransformer> streamingResponseTransformerProvider;

    private Provider<ContentExpandedManager> contentExpandedManagerProvider;

    private Provider<ContactSupportManager> contactSupportManagerProvider;

    private Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider;

    private Provider<ChatService> chatServiceProvider;

    private Provider<Boolean> provideNassLlmModeProvider;

    private Provider<List<ConnectionSpec>> provideConnectionSpecProvider;

    private Provider<ThemeColorSupplier> themeColorSupplierProvider;

    private Provider<ThemingManager> themingManagerProvider;

    private Provider<AuthTokenRepo> authTokenRepoProvider;

    private Provider<GuestSessionInterceptor> guestSessionInterceptorProvider;

    private Provider<OkHttpClientProvider> okHttpClientProvider;

    private Provider<PlatformService> getPlatformServiceProvider;

    private Provider<PlatformRepo> platformRepoProvider;

    private Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider;

    private Provider<IncomingMessageHandler> provideUnknownRichControlHandlerProvider;

    private Provider<JsonAdapter<Map<String, Object>>> provideMessageJsonAdapterProvider;

    private Provider<String> provideNassChannelIdProvider;

    private Provider<String> provideNassChannelTypeProvider;

    private Provider<IncomingMessageHandler> provideAMBReflectMessageHandlerProvider;

    private Provider<RichControlHandler> richControlHandlerProvider;

    private Provider<IncomingMessageHandler> provideRichControlMessageHandlerProvider;

    private Provider<SystemTopicStarter> systemTopicStarterProvider;

    private Provider<TopicRepoImpl> topicRepoImplProvider;

    private Provider<TopicRepo> bindTopicRepoProvider;

    private Provider<ConversationRepository> conversationRepositoryProvider;

    private Provider<String> provideConsumerAccountIdProvider;

    private Provider<IncomingMessageHandler> provideLiveAgentMessageHandlerProvider;

    private Provider<SystemErrorHandler> systemErrorHandlerProvider;

    private Provider<IncomingMessageHandler> provideSystemErrorHandlerProvider;

    private Provider<ActionMessageHandler> actionMessageHandlerProvider;

    private Provider<SetTopActionHandler> setTopActionHandlerProvider;

    private Provider<IncomingMessageHandler> provideSetTopActionHandlerProvider;

    private Provider<StreamingMessageHandler> streamingMessageHandlerProvider;

    private Provider<IncomingMessageHandler> provideStreamingMessageHandlerProvider;

    private Provider<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider;

    private Provider<IncomingMessageHandler> provideAuxiliaryMessageHandlerProvider;

    private Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider;

    private Provider<String> provideDeviceIdProvider;

    private Provider<AuthManager> authManagerProvider;

    private Provider<DateFormatUtils> dateFormatUtilsProvider;

    private Provider<ConversationHistoryTransformer> conversationHistoryTransformerProvider;

    private Provider<NetworkChangeHandler> networkChangeHandlerProvider;

    private Provider<SocketFactory> provideSocketFactoryProvider;

    private Provider<d> provideCookieDirectorProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<IncomingMessageHandler> provideActionMessageHandlerProvider;

    private Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider;

    private Provider<BayeuxClientProvider> bayeuxClientProvider;

    private Provider<t> getRetrofitProvider;

    private Provider<LocationUtils> locationUtilsProvider;

    private Provider<n<Long, TimeUnit>> provideMessageDelayIntervalProvider;

    private Provider<TopicCategoryRepo> bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<FileUploadActionRepo> providesFileUploadRepoProvider;

    private Provider<FileOperationRepoImpl> fileOperationRepoImplProvider;

    private Provider<FileOperationRepo> bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<FileUploadUIActionRepo> bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<ChatDatabase> getChatRoomDatabaseProvider;

    private Provider<BrandingSettingsDao> provideBrandingSettingsDaoProvider;

    private Provider<StringProviderImpl> stringProviderImplProvider;

    private Provider<a_2> bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<BrandingSettings> provideBrandingSettingsProvider;

    private Provider<ChatAgentStateRepository> provideChatAgentStateRepositoryProvider;

    private Provider<OkHttpClient> getOkHttpClientProvider;

    private Provider<StandardSearchResultRepo> standardSearchResultRepoProvider;

    private Provider<StreamingMessageRepo> streamingMessageRepoProvider;

    private Provider<ClipDataBuilderProxy> clipDataBuilderProxyProvider;

    private Provider<ClipboardConversationStringBuilder> clipboardConversationStringBuilderProvider;

    private Provider<FeedbackUIHandler> feedbackUIHandlerProvider;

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
      return new GuestSessionInterceptor(getAuthorizationHeaderProvider, dagger.internal.DoubleCheck.lazy(nowChatProvider), provideCookieDirectorProvider.get(), baseUrlProvider);
    }

  }
}
