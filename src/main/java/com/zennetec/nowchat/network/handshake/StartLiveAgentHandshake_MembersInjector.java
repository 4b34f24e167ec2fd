/*
 * Injects the Handshake fields into a StartLiveAgentHandshake that already exists, for instances
 * created outside StartLiveAgentHandshake_Factory. It holds the same five providers as
 * Handshake_MembersInjector and, in injectMembers, delegates each field to that class's static
 * methods, because the fields are declared on the Handshake supertype. Resources is not handled
 * here; it reaches the object only through the constructor.
 */
package com.zennetec.nowchat.network.handshake;

import com.zennetec.nowchat.amb.AMBClient;
import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.repo.SessionContextDao;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StartLiveAgentHandshake_MembersInjector implements MembersInjector<StartLiveAgentHandshake> {
  private final Provider<AMBClient> ambClientProvider;

  /**
   * Kept as a Provider and never resolved in this class.
   */
  private final Provider<String> channelIdProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<MessageIdentifier> messageIdentifierProvider;

  public StartLiveAgentHandshake_MembersInjector(Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider, Provider<String> sessionIdProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
  }

  public static MembersInjector<StartLiveAgentHandshake> create(
      Provider<AMBClient> ambClientProvider, Provider<String> channelIdProvider,
      Provider<String> sessionIdProvider, Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    return new StartLiveAgentHandshake_MembersInjector(ambClientProvider, channelIdProvider, sessionIdProvider, sessionContextDaoProvider, messageIdentifierProvider);
  }

  @Override
  public void injectMembers(StartLiveAgentHandshake instance) {
    // This uses the same order and the same split as StartLiveAgentHandshake_Factory.get(). The
    // AMBClient, SessionContextDao and MessageIdentifier providers are resolved now, while the
    // channel-id and session-id providers are stored as providers for the instance to read later.
    Handshake_MembersInjector.injectAmbClient(instance, ambClientProvider.get());
    Handshake_MembersInjector.injectChannelIdProvider(instance, channelIdProvider);
    Handshake_MembersInjector.injectSessionIdProvider(instance, sessionIdProvider);
    Handshake_MembersInjector.injectSessionContextDao(instance, sessionContextDaoProvider.get());
    Handshake_MembersInjector.injectMessageIdentifier(instance, messageIdentifierProvider.get());
  }
}
