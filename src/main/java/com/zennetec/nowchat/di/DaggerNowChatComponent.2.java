package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.NowChatLogging;
import com.zennetec.nowchat.UnreadMessageCountPoller_Factory;
import com.zennetec.nowchat.amb.AMBClient;
import com.zennetec.nowchat.amb.AMBClient_Factory;
import com.zennetec.nowchat.amb.BayeuxClientProvider;
import com.zennetec.nowchat.amb.BayeuxClientProvider_Factory;
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository;
import com.zennetec.nowchat.helpers.ColorHelper;
import com.zennetec.nowchat.helpers.ColorHelper_Factory;
import com.zennetec.nowchat.helpers.ColorResolver_Factory;
import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.helpers.DateFormatUtils_Factory;
import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.helpers.NetworkChangeHandler_Factory;
import com.zennetec.nowchat.helpers.NetworkChangeNotifier;
import com.zennetec.nowchat.helpers.NetworkChangeNotifier_Factory;
import com.zennetec.nowchat.helpers.RandomUUIDProvider_Factory;
import com.zennetec.nowchat.helpers.ThemeColorSupplier_Factory;
import com.zennetec.nowchat.helpers.UrlUtils_Factory;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.AuthManager_Factory;
import com.zennetec.nowchat.network.BrandingSettings;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.ChatService_Factory;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ContactSupportManager_Factory;
import com.zennetec.nowchat.network.ConversationHistoryTransformer;
import com.zennetec.nowchat.network.ConversationHistoryTransformer_Factory;
import com.zennetec.nowchat.network.ConversationRepository;
import com.zennetec.nowchat.network.ConversationRepository_Factory;
import com.zennetec.nowchat.network.GuestSessionInterceptor;
import com.zennetec.nowchat.network.GuestSessionInterceptor_Factory;
import com.zennetec.nowchat.network.IncomingMessageDispatcher;
import com.zennetec.nowchat.network.IncomingMessageDispatcher_Factory;
import com.zennetec.nowchat.network.MessageDataToConversationItemTransformer;
import com.zennetec.nowchat.network.MessageDataToConversationItemTransformer_Factory;
import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.network.MessageIdentifier_Factory;
import com.zennetec.nowchat.network.MessageSyncService;
import com.zennetec.nowchat.network.MessageSyncService_Factory;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.network.SystemTopicStarter_Factory;
import com.zennetec.nowchat.network.ThemingManager_Factory;
import com.zennetec.nowchat.network.handlers.AMBAckHandler_Factory;
import com.zennetec.nowchat.network.handlers.ActionMessageHandler;
import com.zennetec.nowchat.network.handlers.ActionMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.AuxiliaryMessageHandler;
import com.zennetec.nowchat.network.handlers.AuxiliaryMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler;
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.RichControlHandler_Factory;
import com.zennetec.nowchat.network.handlers.SetTopActionHandler_Factory;
import com.zennetec.nowchat.network.handlers.StreamingMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.SystemErrorHandler_Factory;
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler_Factory;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake_Factory;
import com.zennetec.nowchat.network.handshake.TopicCancel_Factory;
import com.zennetec.nowchat.providers.StringProviderImpl_Factory;
import com.zennetec.nowchat.repo.AuthTokenRepo;
import com.zennetec.nowchat.repo.AuthTokenRepo_Factory;
import com.zennetec.nowchat.repo.BrandingSettingsDao;
import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.ChatRepoImpl;
import com.zennetec.nowchat.repo.ChatRepoImpl_Factory;
import com.zennetec.nowchat.repo.ConversationDao;
import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.PlatformRepo;
import com.zennetec.nowchat.repo.PlatformRepo_Factory;
import com.zennetec.nowchat.repo.StandardSearchResultRepo_Factory;
import com.zennetec.nowchat.repo.StreamingMessageRepo_Factory;
import com.zennetec.nowchat.repo.TopicRepo;
import com.zennetec.nowchat.repo.TopicRepoImpl_Factory;
import com.zennetec.nowchat.repo.UnreadMessageCountRepo_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.QACardNDSOutputCard_Factory;
import com.zennetec.nowchat.utilities.LocationUtils;
import com.zennetec.nowchat.utilities.LocationUtils_Factory;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDefaultLocaleFactory;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDeviceTimezoneFactory;
import com.squareup.moshi.JsonAdapter;
import com.squareup.picasso.Picasso;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import io.reactivex.rxjava3.core.Scheduler;

import app.browser.d;
import app.browser.o_2;
import java.util.List;
import java.util.Map;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds the object graph for one chat component. Each binding below is a provider, and callers get
 * their instances by asking a provider for a value.
 */
public final class DaggerNowChatComponent {
  /**
   * Bindings wrapped in DoubleCheck return one shared instance for the life of this component.
   * Bindings built from a plain factory return a new instance each time get() is called.
   */
  private static final class NowChatComponentImpl implements NowChatComponent {
    private Provider<Application> applicationProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<String> provideDeviceIdProvider;

    private Provider<Map<MessageType, Map<String, Object>>> provideMessageTemplateMapProvider;

    private Provider<JsonAdapter<Map<String, Object>>> provideMessageJsonAdapterProvider;

    private Provider<LocationUtils> locationUtilsProvider;

    private Provider<NowChat> nowChatProvider;

    private Provider<Boolean> provideNassLlmModeProvider;

    private Provider<String> provideNassChannelTypeProvider;

    private Provider<String> provideNassChannelIdProvider;

    private Provider<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory> permissionsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory> optionSelectViewSubcomponentFactoryProvider;

    private Provider<d> provideCookieDirectorProvider;

    private Provider<o_2> provideMamOkHttpClientBuilderSetterProvider;

    private Provider<List<ConnectionSpec>> provideConnectionSpecProvider;

    private Provider<AuthTokenRepo> authTokenRepoProvider;

    private Provider<String> baseUrlProvider;

    private Provider<String> getAuthorizationHeaderProvider;

    private Provider<GuestSessionInterceptor> guestSessionInterceptorProvider;

    private Provider<OkHttpClientProvider> okHttpClientProvider;

    private Provider<OkHttpClient> getOkHttpClientProvider;

    private Provider<Retrofit> getRetrofitProvider;

    private Provider<PlatformService> getPlatformServiceProvider;

    private Provider<ConnectivityManager> provideConnetivityManagerProvider;

    private Provider<Scheduler> provideAmbSchedulerProvider;

    private Provider<ChatDatabase> getChatRoomDatabaseProvider;

    private Provider<ConversationItemDao> provideConversationItemDaoProvider;

    private Provider<MessageIdentifier> messageIdentifierProvider;

    private Provider<String> provideChannelIdProvider;

    private Provider<AMBClient> aMBClientProvider;

    private Provider<BayeuxClientProvider> bayeuxClientProvider;

    private Provider<ConversationRepository> conversationRepositoryProvider;

    private Provider<DateFormatUtils> dateFormatUtilsProvider;

    private Provider<ChatAgentStateRepository> provideChatAgentStateRepositoryProvider;

    private Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider;

    private Provider<ConversationHistoryTransformer> conversationHistoryTransformerProvider;

    private Provider<ChatRepoImpl> chatRepoImplProvider;

    private Provider<ChatRepo> bindChatRepoProvider;

    private Provider<IncomingMessageHandler> provideLiveAgentMessageHandlerProvider;

    private Provider<IncomingMessageHandler> provideAMBReflectMessageHandlerProvider;

    private Provider<ActionMessageHandler> actionMessageHandlerProvider;

    private Provider<IncomingMessageHandler> provideActionMessageHandlerProvider;

    private Provider<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider;

    private Provider<IncomingMessageHandler> provideAuxiliaryMessageHandlerProvider;

    private Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider;

    private Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider;

    private Provider<BrandingSettingsDao> provideBrandingSettingsDaoProvider;

    private Provider<String> provideAuxiluaryChannelIdProvider;

    private Provider<ColorHelper> colorHelperProvider;

    private Provider<BrandingSettings> provideBrandingSettingsProvider;

    private Provider<ContactSupportManager> contactSupportManagerProvider;

    private Provider<Boolean> disableServerBrandingProvider;

    private Provider<ConversationDao> provideConversationDaoProvider;

    private Provider<MessageSyncService> messageSyncServiceProvider;

    private Provider<ChatService> chatServiceProvider;

    private Provider<NetworkChangeNotifier> networkChangeNotifierProvider;

    private Provider<NetworkChangeHandler> networkChangeHandlerProvider;

    private Provider<Picasso> provideConfiguredPicassoProvider;

    private Provider<String> provideConsumerAccountIdProvider;

    private Provider<TopicRepo> bindTopicRepoProvider;

    private Provider<PlatformRepo> platformRepoProvider;

    private Provider<AuthManager> authManagerProvider;

    private Provider<FallbackOutputCard> fallbackOutputCardProvider;

    private Provider<CatalogCardNDSOutputCard> catalogCardNDSOutputCardProvider;

    private Provider<GAIQACardNDSOutputCard> gAIQACardNDSOutputCardProvider;

    /**
     * Wires every provider in dependency order. A factory stores the provider references it is
     * given at create time, so a field must be assigned before any later line passes it on.
     * Passing a field that is still unset would store null, and that dependency would fail later
     * when an instance is requested. The only out-of-order dependency is handled with a
     * DelegateFactory further down. After this method returns, the providers can be used from any
     * thread. DoubleCheck synchronizes its first creation, but unscoped factories add no locking.
     */
    private void initialize(final NowChat nowChatParam, final Application application,
        final String baseUrl, final Boolean bool, final NowChatLogging nowChatLogging) {
      // Each get() returns a new subcomponent factory bound to this component. Activities
      // therefore share this component's scoped singletons but not each other's subcomponent
      // state.
      this.chatActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory get() {
          return new ChatActivitySubcomponentFactory(nowChatComponentImpl);}
      };
      this.permissionsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory get() {
          return new PermissionsActivitySubcomponentFactory(nowChatComponentImpl);}
      };
      this.optionSelectViewSubcomponentFactoryProvider = new Provider<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory get() {
          return new OptionSelectViewSubcomponentFactory(nowChatComponentImpl);}
      };
      // InstanceFactory wraps a value supplied by the caller and rejects null, so baseUrl must be
      // non-null. Every network, Bayeux and URL binding below reads this same string.
      this.baseUrlProvider = InstanceFactory.create(baseUrl);
      // The token repo is scoped so that the authorization header, the OkHttp client provider and
      // AuthManager all read and write one token store. If this were made unscoped, a token saved
      // through one path would be invisible to the others.
      this.authTokenRepoProvider = DoubleCheck.provider(AuthTokenRepo_Factory.create());
      this.getAuthorizationHeaderProvider = NetModule_Companion_GetAuthorizationHeaderFactory.create(authTokenRepoProvider);
      // The NowChat instance passed in at build time feeds most configuration bindings, such as
      // cookies, connection specs, NASS mode and channel values.
      this.nowChatProvider = InstanceFactory.create(nowChatParam);
      this.provideCookieDirectorProvider = DoubleCheck.provider(ApplicationModule_ProvideCookieDirectorFactory.create(nowChatProvider));
      this.provideMamOkHttpClientBuilderSetterProvider = DoubleCheck.provider(ApplicationModule_ProvideMamOkHttpClientBuilderSetterFactory.create(nowChatProvider));
      this.provideConnectionSpecProvider = NetModule_Companion_ProvideConnectionSpecFactory.create(nowChatProvider);
      // The interceptor factory is kept in a local variable so the same factory object is handed
      // to the OkHttp client provider. The same factory is also stored in the field.
      GuestSessionInterceptor_Factory guestSessionInterceptorProviderFactory = GuestSessionInterceptor_Factory.create(getAuthorizationHeaderProvider, nowChatProvider, provideCookieDirectorProvider, baseUrlProvider);
      this.guestSessionInterceptorProvider = guestSessionInterceptorProviderFactory;
      // This provider is unscoped, so every get() builds a new OkHttpClientProvider from the
      // shared token repo, cookie director and builder setter. BayeuxClientProvider receives this
      // provider directly instead of the OkHttpClient binding.
      this.okHttpClientProvider = OkHttpClientProvider_Factory.create(getAuthorizationHeaderProvider, nowChatProvider, authTokenRepoProvider, baseUrlProvider, provideCookieDirectorProvider, provideMamOkHttpClientBuilderSetterProvider, provideConnectionSpecProvider, guestSessionInterceptorProviderFactory);
      this.getOkHttpClientProvider = NetModule_Companion_GetOkHttpClientFactory.create(okHttpClientProvider);
      this.getRetrofitProvider = NetModule_Companion_GetRetrofitFactory.create(NetModule_Companion_GetMoshiFactory.create(), baseUrlProvider, getOkHttpClientProvider);
      this.getPlatformServiceProvider = NetModule_Companion_GetPlatformServiceFactory.create(getRetrofitProvider);
      this.applicationProvider = InstanceFactory.create(application);
      this.provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory.create(applicationProvider));
      // The device id is scoped and depends on shared preferences and a random UUID source. Within
      // one component it stays the same for platform and topic calls.
      this.provideDeviceIdProvider = DoubleCheck.provider(ApplicationModule_ProvideDeviceIdFactory.create(provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider, RandomUUIDProvider_Factory.create()));
      this.provideMessageJsonAdapterProvider = ChatServiceModule_ProvideMessageJsonAdapterFactory.create(NetModule_Companion_GetMoshiFactory.create());
      this.locationUtilsProvider = LocationUtils_Factory.create(applicationProvider);
      this.provideNassLlmModeProvider = ApplicationModule_ProvideNassLlmModeFactory.create(nowChatProvider);
      this.provideNassChannelTypeProvider = ApplicationModule_ProvideNassChannelTypeFactory.create(nowChatProvider);
      this.provideNassChannelIdProvider = ApplicationModule_ProvideNassChannelIdFactory.create(nowChatProvider);
      this.platformRepoProvider = PlatformRepo_Factory.create(getPlatformServiceProvider, provideDeviceIdProvider, nowChatProvider, provideMessageJsonAdapterProvider, locationUtilsProvider, baseUrlProvider, provideNassLlmModeProvider, provideNassChannelTypeProvider, provideNassChannelIdProvider);
      this.provideConnetivityManagerProvider = ApplicationModule_ProvideConnetivityManagerFactory.create(applicationProvider);
      this.provideSocketFactoryProvider = NetModule_Companion_ProvideSocketFactoryFactory.create(nowChatProvider);
      this.bayeuxClientProvider = BayeuxClientProvider_Factory.create(NetModule_Companion_GetMoshiFactory.create(), baseUrlProvider, okHttpClientProvider, provideConnetivityManagerProvider, provideSocketFactoryProvider);
      this.provideApplicationContextProvider = ApplicationModule_ProvideApplicationContextFactory.create(applicationProvider);
      // The database is scoped, so every DAO below comes from the same database instance. Each DAO
      // binding is scoped as well, so repeated lookups return the same DAO.
      this.getChatRoomDatabaseProvider = DoubleCheck.provider(ChatRepoModule_Companion_GetChatRoomDatabaseFactory.create(provideApplicationContextProvider));
      this.provideSessionContextDaoProvider = DoubleCheck.provider(ChatRepoModule_Companion_ProvideSessionContextDaoFactory.create(getChatRoomDatabaseProvider));
      this.provideAmbSchedulerProvider = DoubleCheck.provider(ApplicationModule_ProvideAmbSchedulerFactory.create());
      // The AMB client is scoped. The topic cancel, live agent handshake, contact support and chat
      // service bindings all share one connection client.
      this.aMBClientProvider = DoubleCheck.provider(AMBClient_Factory.create(bayeuxClientProvider, nowChatProvider, provideSessionContextDaoProvider, provideAmbSchedulerProvider));
      this.provideConversationItemDaoProvider = DoubleCheck.provider(ChatRepoModule_Companion_ProvideConversationItemDaoFactory.create(getChatRoomDatabaseProvider));
      this.liveAgentMessageHandlerProvider = LiveAgentMessageHandler_Factory.create(provideConversationItemDaoProvider, provideSessionContextDaoProvider);
      this.provideLiveAgentMessageHandlerProvider = ChatServiceModule_ProvideLiveAgentMessageHandlerFactory.create(liveAgentMessageHandlerProvider);
      this.providesAssetManagerProvider = ApplicationModule_ProvidesAssetManagerFactory.create(applicationProvider);
      this.provideMessageTemplateMapProvider = ChatServiceModule_ProvideMessageTemplateMapFactory.create(providesAssetManagerProvider, provideMessageJsonAdapterProvider);
      this.messageIdentifierProvider = MessageIdentifier_Factory.create(provideMessageTemplateMapProvider);
      this.richControlHandlerProvider = RichControlHandler_Factory.create(provideConversationItemDaoProvider, messageIdentifierProvider, provideSessionContextDaoProvider);
      this.provideRichControlMessageHandlerProvider = ChatServiceModule_ProvideRichControlMessageHandlerFactory.create(richControlHandlerProvider);
      this.provideSessionInfoDaoProvider = DoubleCheck.provider(ChatRepoModule_Companion_ProvideSessionInfoDaoFactory.create(getChatRoomDatabaseProvider));
      this.provideSessionStartMessageProvider = ChatServiceModule_ProvideSessionStartMessageFactory.create(provideSessionInfoDaoProvider);
      // The session id and channel id are unscoped and are derived from the session start message
      // on each request. They therefore reflect whatever the session info DAO holds at that
      // moment, not the value seen when the graph was built.
      this.provideSessionIdProvider = ChatServiceModule_ProvideSessionIdFactory.create(provideSessionStartMessageProvider);
      this.provideChannelIdProvider = NetModule_Companion_ProvideChannelIdFactory.create(provideSessionStartMessageProvider);
      this.topicCancelProvider = TopicCancel_Factory.create(provideSessionContextDaoProvider, provideSessionIdProvider, aMBClientProvider, provideChannelIdProvider);
      this.provideResourcesProvider = ApplicationModule_ProvideResourcesFactory.create(provideApplicationContextProvider);
      this.startLiveAgentHandshakeProvider = StartLiveAgentHandshake_Factory.create(provideResourcesProvider, aMBClientProvider, provideChannelIdProvider, provideSessionIdProvider, provideSessionContextDaoProvider, messageIdentifierProvider);
      this.provideConversationDaoProvider = DoubleCheck.provider(ChatRepoModule_Companion_ProvideConversationDaoFactory.create(getChatRoomDatabaseProvider));
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(provideSessionContextDaoProvider, provideConversationDaoProvider);
      this.dateFormatUtilsProvider = DateFormatUtils_Factory.create(DateTimeModule_Companion_ProvideDefaultLocaleFactory.create(), DateTimeModule_Companion_ProvideDeviceTimezoneFactory.create());
      this.provideChatAgentStateRepositoryProvider = DoubleCheck.provider(ChatServiceModule_ProvideChatAgentStateRepositoryFactory.create());
      this.messageDataToConversationItemTransformerProvider = MessageDataToConversationItemTransformer_Factory.create(provideResourcesProvider, messageIdentifierProvider, NetModule_Companion_GetMoshiFactory.create(), dateFormatUtilsProvider, provideSessionContextDaoProvider, provideChatAgentStateRepositoryProvider);
      this.conversationHistoryTransformerProvider = ConversationHistoryTransformer_Factory.create(messageIdentifierProvider, messageDataToConversationItemTransformerProvider);
      // ChatRepoImpl is scoped here. The ChatRepo binding on the next line is unscoped, but it
      // only wraps this provider, so every ChatRepo user gets the same instance.
      this.chatRepoImplProvider = DoubleCheck.provider(ChatRepoImpl_Factory.create(provideConversationItemDaoProvider, provideSessionContextDaoProvider, provideSessionInfoDaoProvider, baseUrlProvider, conversationRepositoryProvider, conversationHistoryTransformerProvider, ApplicationModule_ProvideCurrentMillisecondsFactory.create(), ApplicationModule_ProvideIoDispatcherFactory.create()));
      this.bindChatRepoProvider = ApplicationModule_BindChatRepoFactory.create(chatRepoImplProvider);
      this.systemTopicStarterProvider = SystemTopicStarter_Factory.create(provideSessionContextDaoProvider, topicCancelProvider, startLiveAgentHandshakeProvider, bindChatRepoProvider);
      this.systemErrorHandlerProvider = SystemErrorHandler_Factory.create(provideSessionContextDaoProvider, systemTopicStarterProvider);
      this.provideSystemErrorHandlerProvider = ChatServiceModule_ProvideSystemErrorHandlerFactory.create(systemErrorHandlerProvider);
      this.streamingMessageRepoProvider = DoubleCheck.provider(StreamingMessageRepo_Factory.create());
      this.streamingMessageHandlerProvider = StreamingMessageHandler_Factory.create(streamingMessageRepoProvider, provideConversationItemDaoProvider);
      this.provideStreamingMessageHandlerProvider = ChatServiceModule_ProvideStreamingMessageHandlerFactory.create(streamingMessageHandlerProvider);
      this.setTopActionHandlerProvider = SetTopActionHandler_Factory.create(provideSessionContextDaoProvider, NetModule_Companion_GetMoshiFactory.create());
      this.provideSetTopActionHandlerProvider = ChatServiceModule_ProvideSetTopActionHandlerFactory.create(setTopActionHandlerProvider);
      this.unknownRichControlHandlerProvider = UnknownRichControlHandler_Factory.create(provideSessionContextDaoProvider, systemTopicStarterProvider);
      this.provideUnknownRichControlHandlerProvider = ChatServiceModule_ProvideUnknownRichControlHandlerFactory.create(unknownRichControlHandlerProvider);
      this.provideAMBReflectMessageHandlerProvider = ChatServiceModule_ProvideAMBReflectMessageHandlerFactory.create(AMBAckHandler_Factory.create());
      // The action and auxiliary handlers are scoped, so any state they hold is shared across
      // dispatches. The other handlers in the set are unscoped.
      this.actionMessageHandlerProvider = DoubleCheck.provider(ActionMessageHandler_Factory.create(provideConversationItemDaoProvider, provideSessionContextDaoProvider, NetModule_Companion_GetMoshiFactory.create(), provideChatAgentStateRepositoryProvider, ApplicationModule_ProvideCurrentMillisecondsFactory.create()));
      this.provideActionMessageHandlerProvider = ChatServiceModule_ProvideActionMessageHandlerFactory.create(actionMessageHandlerProvider);
      this.standardSearchResultRepoProvider = DoubleCheck.provider(StandardSearchResultRepo_Factory.create());
      this.auxiliaryMessageHandlerProvider = DoubleCheck.provider(AuxiliaryMessageHandler_Factory.create(provideMessageJsonAdapterProvider, standardSearchResultRepoProvider));
      this.provideAuxiliaryMessageHandlerProvider = ChatServiceModule_ProvideAuxiliaryMessageHandlerFactory.create(auxiliaryMessageHandlerProvider);
      // The arguments (9, 0) declare nine individual providers and zero collection providers. They
      // must match the number of addProvider calls, or building the set fails. The set is rebuilt
      // on each get(), so unscoped handlers are created fresh every time the dispatcher is
      // created.
      this.setOfIncomingMessageHandlerProvider = SetFactory.<IncomingMessageHandler>builder(9, 0).addProvider(provideLiveAgentMessageHandlerProvider).addProvider(provideRichControlMessageHandlerProvider).addProvider(provideSystemErrorHandlerProvider).addProvider(provideStreamingMessageHandlerProvider).addProvider(provideSetTopActionHandlerProvider).addProvider(provideUnknownRichControlHandlerProvider).addProvider(provideAMBReflectMessageHandlerProvider).addProvider(provideActionMessageHandlerProvider).addProvider(provideAuxiliaryMessageHandlerProvider).build();
      // The dispatcher is unscoped. Every get() builds a new handler set together with it.
      this.incomingMessageDispatcherProvider = IncomingMessageDispatcher_Factory.create(setOfIncomingMessageHandlerProvider, messageIdentifierProvider, provideSessionContextDaoProvider);
      this.provideBrandingSettingsDaoProvider = DoubleCheck.provider(ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory.create(getChatRoomDatabaseProvider));
      this.provideAuxiluaryChannelIdProvider = NetModule_Companion_ProvideAuxiluaryChannelIdFactory.create(provideSessionStartMessageProvider);
      this.colorHelperProvider = ColorHelper_Factory.create(ColorResolver_Factory.create());
      this.provideBrandingSettingsProvider = ChatServiceModule_ProvideBrandingSettingsFactory.create(provideBrandingSettingsDaoProvider);
      this.stringProviderImplProvider = StringProviderImpl_Factory.create(provideResourcesProvider);
      // The theme color supplier is scoped and shared by the theming manager and the GAIQA output
      // card, so both resolve brand colors from one source.
      this.themeColorSupplierProvider = DoubleCheck.provider(ThemeColorSupplier_Factory.create(provideBrandingSettingsProvider, stringProviderImplProvider, provideApplicationContextProvider));
      this.themingManagerProvider = DoubleCheck.provider(ThemingManager_Factory.create(colorHelperProvider, themeColorSupplierProvider));
      this.contactSupportManagerProvider = DoubleCheck.provider(ContactSupportManager_Factory.create(provideSessionInfoDaoProvider, aMBClientProvider, themingManagerProvider, provideResourcesProvider, provideApplicationContextProvider));
      // This wraps the disable-branding flag given at build time. InstanceFactory rejects null, so
      // a Boolean value must be supplied.
      this.disableServerBrandingProvider = InstanceFactory.create(bool);
      // AuthManager and the unread message count poller depend on each other; the poller's
      // provider is a delegate that is filled in once its own factory can be built.
      this.unreadMessageCountPollerProvider = new DelegateFactory<>();
      // AuthManager is scoped and stores the delegate provider, not a poller instance. The poller
      // is resolved only when AuthManager asks for it.
      this.authManagerProvider = DoubleCheck.provider(AuthManager_Factory.create(authTokenRepoProvider, unreadMessageCountPollerProvider));
      this.unreadMessageCountRepoProvider = UnreadMessageCountRepo_Factory.create(getPlatformServiceProvider, authManagerProvider, nowChatProvider, provideNassLlmModeProvider);
      // This closes the cycle. The poller provider is unscoped, so each get() through the delegate
      // creates a new poller.
      DelegateFactory.setDelegate(unreadMessageCountPollerProvider, UnreadMessageCountPoller_Factory.create(unreadMessageCountRepoProvider, ChatServiceModule_ProvideMainThreadHandlerFactory.create()));
      // The sync service receives the same delegate provider, so it can be wired only after the
      // cycle is in place in this method.
      this.messageSyncServiceProvider = MessageSyncService_Factory.create(provideSessionInfoDaoProvider, provideSessionContextDaoProvider, getPlatformServiceProvider, messageDataToConversationItemTransformerProvider, bindChatRepoProvider, unreadMessageCountPollerProvider);
      // The chat service is scoped. The network change handler below receives this same provider,
      // so it acts on the single ChatService instance.
      this.chatServiceProvider = DoubleCheck.provider(ChatService_Factory.create(platformRepoProvider, aMBClientProvider, incomingMessageDispatcherProvider, provideSessionInfoDaoProvider, provideBrandingSettingsDaoProvider, provideSessionContextDaoProvider, provideChannelIdProvider, provideAuxiluaryChannelIdProvider, contactSupportManagerProvider, disableServerBrandingProvider, bindChatRepoProvider, messageSyncServiceProvider, provideNassLlmModeProvider));
      this.networkChangeNotifierProvider = NetworkChangeNotifier_Factory.create(provideApplicationContextProvider);
      this.networkChangeHandlerProvider = DoubleCheck.provider(NetworkChangeHandler_Factory.create(networkChangeNotifierProvider, provideSessionContextDaoProvider, chatServiceProvider));
      this.providePicassoCacheProvider = DoubleCheck.provider(ApplicationModule_ProvidePicassoCacheFactory.create(applicationProvider));
      // Picasso is scoped and uses the unscoped OkHttp client binding and a scoped cache. The
      // cache is shared, while the client is built when Picasso is first created.
      this.provideConfiguredPicassoProvider = DoubleCheck.provider(NetModule_Companion_ProvideConfiguredPicassoFactory.create(provideApplicationContextProvider, getOkHttpClientProvider, providePicassoCacheProvider));
      this.provideConsumerAccountIdProvider = ChatServiceModule_ProvideConsumerAccountIdFactory.create(provideSessionStartMessageProvider);
      // The consumer account id comes from the session start message each time the topic repo is
      // created. Topic calls made before a session exists may see no account id.
      this.topicRepoImplProvider = TopicRepoImpl_Factory.create(getPlatformServiceProvider, provideConsumerAccountIdProvider, provideDeviceIdProvider, nowChatProvider);
      this.bindTopicRepoProvider = ApplicationModule_BindTopicRepoFactory.create(topicRepoImplProvider);
      this.urlUtilsProvider = UrlUtils_Factory.create(baseUrlProvider);
      // Output cards are scoped, so each card type is created once and reused for every message
      // that renders it.
      this.fallbackOutputCardProvider = DoubleCheck.provider(FallbackOutputCard_Factory.create(provideResourcesProvider));
      this.catalogCardNDSOutputCardProvider = DoubleCheck.provider(CatalogCardNDSOutputCard_Factory.create());
      this.gAIQACardNDSOutputCardProvider = DoubleCheck.provider(GAIQACardNDSOutputCard_Factory.create(themeColorSupplierProvider));
      this.qACardNDSOutputCardProvider = DoubleCheck.provider(QACardNDSOutputCard_Factory.create());
    }
  }
}
