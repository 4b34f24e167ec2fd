/*
 * Creates StartLiveAgentHandshake objects in two stages. The Resources value goes through the
 * constructor, and the remaining Handshake fields are then set with Handshake_MembersInjector's
 * static methods, which accept a StartLiveAgentHandshake because it is a Handshake subtype. Each
 * get() call resolves every provider except the two String ones, which are handed over as
 * providers. newInstance performs only the constructor stage and injects no fields.
 */
package com.zennetec.nowchat.network.handshake;

import android.content.res.Resources;

import com.zennetec.nowchat.amb.AMBClient;
import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.repo.SessionContextDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StartLiveAgentHandshake_Factory implements Factory<StartLiveAgentHandshake> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AMBClient> ambClientProvider;

  private final Provider<String> channelIdProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<MessageIdentifier> messageIdentifierProvider;

  public StartLiveAgentHandshake_Factory(Provider<Resources> resourcesProvider,
      Provider<AMBClient> ambClientProvider, Provider<String> channelIdProvider,
      Provider<String> sessionIdProvider, Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    this.resourcesProvider = resourcesProvider;
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
  }

  @Override
  public StartLiveAgentHandshake get() {
    // The constructor runs before any of the field injection below. While it executes, ambClient,
    // sessionContextDao, messageIdentifier and the two id providers are still unassigned, so code
    // in the constructor cannot rely on them.
    StartLiveAgentHandshake instance = newInstance(resourcesProvider.get());
    Handshake_MembersInjector.injectAmbClient(instance, ambClientProvider.get());
    Handshake_MembersInjector.injectChannelIdProvider(instance, channelIdProvider);
    Handshake_MembersInjector.injectSessionIdProvider(instance, sessionIdProvider);
    Handshake_MembersInjector.injectSessionContextDao(instance, sessionContextDaoProvider.get());
    Handshake_MembersInjector.injectMessageIdentifier(instance, messageIdentifierProvider.get());
    return instance;
  }

  public static StartLiveAgentHandshake_Factory create(Provider<Resources> resourcesProvider,
      Provider<AMBClient> ambClientProvider, Provider<String> channelIdProvider,
      Provider<String> sessionIdProvider, Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    return new StartLiveAgentHandshake_Factory(resourcesProvider, ambClientProvider, channelIdProvider, sessionIdProvider, sessionContextDaoProvider, messageIdentifierProvider);
  }

  /**
   * Returns an object that has only its Resources; a caller using it directly must inject the
   * Handshake fields itself, for example through StartLiveAgentHandshake_MembersInjector.
   */
  public static StartLiveAgentHandshake newInstance(Resources resources) {
    return new StartLiveAgentHandshake(resources);
  }
}
