/*
 * Assembles ChatService objects for Dagger from thirteen dependencies, and get() shapes each one
 * before handing it to newInstance. PlatformRepo and AMBClient become Lazy values resolved on
 * first use. The two channel ids and the nass flag stay Providers that the service reads later.
 * The branding flag is read once and unboxed, and the rest are resolved at once. Constructor order
 * is fixed, so adding a dependency means changing the fields, constructor, create(), get() and
 * newInstance together.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.amb.AMBClient;
import com.zennetec.nowchat.repo.BrandingSettingsDao;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.PlatformRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class ChatService_Factory implements Factory<ChatService> {
  private final Provider<PlatformRepo> platformRepoProvider;

  private final Provider<AMBClient> ambClientProvider;

  private final Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider;

  private final Provider<SessionInformationDao> sessionInformationProvider;

  private final Provider<BrandingSettingsDao> brandingSettingsProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  /**
   * Passed on unresolved, like auxiliaryChannelIdProvider, so the service looks up the id when it
   * uses it.
   */
  private final Provider<String> channelIdProvider;

  private final Provider<String> auxiliaryChannelIdProvider;

  private final Provider<ContactSupportManager> contactSupportManagerProvider;

  /**
   * Read once per get() and unboxed to a primitive boolean for the constructor, so a provider that
   * returns null throws NullPointerException there. The value stays fixed for that ChatService.
   */
  private final Provider<Boolean> disableBrandingSettingsProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<MessageSyncService> messageSyncServiceProvider;

  /**
   * Unlike disableBrandingSettingsProvider, this flag is passed through as a Provider, so the
   * service can read its current value each time instead of a value frozen at construction.
   */
  private final Provider<Boolean> nassEnabledProvider;

  public ChatService_Factory(Provider<PlatformRepo> platformRepoProvider,
      Provider<AMBClient> ambClientProvider,
      Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider,
      Provider<SessionInformationDao> sessionInformationProvider,
      Provider<BrandingSettingsDao> brandingSettingsProvider,
      Provider<SessionContextDao> sessionContextDaoProvider, Provider<String> channelIdProvider,
      Provider<String> auxiliaryChannelIdProvider,
      Provider<ContactSupportManager> contactSupportManagerProvider,
      Provider<Boolean> disableBrandingSettingsProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<MessageSyncService> messageSyncServiceProvider,
      Provider<Boolean> nassEnabledProvider) {
    this.platformRepoProvider = platformRepoProvider;
    this.ambClientProvider = ambClientProvider;
    this.incomingMessageDispatcherProvider = incomingMessageDispatcherProvider;
    this.sessionInformationProvider = sessionInformationProvider;
    this.brandingSettingsProvider = brandingSettingsProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.channelIdProvider = channelIdProvider;
    this.auxiliaryChannelIdProvider = auxiliaryChannelIdProvider;
    this.contactSupportManagerProvider = contactSupportManagerProvider;
    this.disableBrandingSettingsProvider = disableBrandingSettingsProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.messageSyncServiceProvider = messageSyncServiceProvider;
    this.nassEnabledProvider = nassEnabledProvider;
  }

  @Override
  public ChatService get() {
    // Argument order mirrors newInstance and the ChatService constructor. Because of the two
    // DoubleCheck.lazy wrappers, PlatformRepo and AMBClient are not built until the service first
    // asks for them, and each Lazy then keeps the one instance it got.
    return newInstance(DoubleCheck.lazy(platformRepoProvider), DoubleCheck.lazy(ambClientProvider), incomingMessageDispatcherProvider.get(), sessionInformationProvider.get(), brandingSettingsProvider.get(), sessionContextDaoProvider.get(), channelIdProvider, auxiliaryChannelIdProvider, contactSupportManagerProvider.get(), disableBrandingSettingsProvider.get(), chatRepoProvider.get(), messageSyncServiceProvider.get(), nassEnabledProvider);
  }

  public static ChatService_Factory create(Provider<PlatformRepo> platformRepoProvider,
      Provider<AMBClient> ambClientProvider,
      Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider,
      Provider<SessionInformationDao> sessionInformationProvider,
      Provider<BrandingSettingsDao> brandingSettingsProvider,
      Provider<SessionContextDao> sessionContextDaoProvider, Provider<String> channelIdProvider,
      Provider<String> auxiliaryChannelIdProvider,
      Provider<ContactSupportManager> contactSupportManagerProvider,
      Provider<Boolean> disableBrandingSettingsProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<MessageSyncService> messageSyncServiceProvider,
      Provider<Boolean> nassEnabledProvider) {
    return new ChatService_Factory(platformRepoProvider, ambClientProvider, incomingMessageDispatcherProvider, sessionInformationProvider, brandingSettingsProvider, sessionContextDaoProvider, channelIdProvider, auxiliaryChannelIdProvider, contactSupportManagerProvider, disableBrandingSettingsProvider, chatRepoProvider, messageSyncServiceProvider, nassEnabledProvider);
  }

  /**
   * Takes the branding flag as boolean, not Boolean, so callers of this method cannot pass null.
   * The two Lazy parameters keep their Provider-style names.
   */
  public static ChatService newInstance(Lazy<PlatformRepo> platformRepoProvider,
      Lazy<AMBClient> ambClientProvider,
      IncomingMessageDispatcher incomingMessageDispatcher,
      SessionInformationDao sessionInformationDao, BrandingSettingsDao brandingSettingsDao,
      SessionContextDao sessionContextDao, Provider<String> channelIdProvider,
      Provider<String> auxiliaryChannelIdProvider, ContactSupportManager contactSupportManager,
      boolean disableBrandingSettings, ChatRepo chatRepo, MessageSyncService messageSyncService,
      Provider<Boolean> nassEnabledProvider) {
    return new ChatService(platformRepoProvider, ambClientProvider, incomingMessageDispatcher, sessionInformationDao, brandingSettingsDao, sessionContextDao, channelIdProvider, auxiliaryChannelIdProvider, contactSupportManager, disableBrandingSettings, chatRepo, messageSyncService, nassEnabledProvider);
  }
}
