package app.service.di;

import app.di10.ActionPollingSource;

import jx.a_2;

import map.logging.MultiLogger;

import lanvito.api.LanviToApi;

import dispatchers.CoroutineDispatcherProvider;

import dagger.internal.Factory;

/**
 * Builds ParameterLanviToRepository; the LanviToApi is passed as its provider, not resolved,
 * so the repository decides when to fetch it.
 */
public final class ServiceBundleFactory implements Factory<ParameterLanviToRepository> {
  private final a_2<LanviToApi> configProvider;

  private final a_2<RefineActionTransformer> sessionProvider;

  private final a_2<CoroutineDispatcherProvider> networkProvider;

  private final a_2<SkillActionsState> clientProvider;

  private final a_2<ActionPollingSource> repositoryProvider;

  private final a_2<MultiLogger> dispatcherProvider;

  public ServiceBundleFactory(a_2<LanviToApi> configProvider,
      a_2<RefineActionTransformer> sessionProvider,
      a_2<CoroutineDispatcherProvider> networkProvider,
      a_2<SkillActionsState> clientProvider,
      a_2<ActionPollingSource> repositoryProvider,
      a_2<MultiLogger> dispatcherProvider) {
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ServiceBundleFactory create(a_2<LanviToApi> configProvider,
      a_2<RefineActionTransformer> sessionProvider,
      a_2<CoroutineDispatcherProvider> networkProvider,
      a_2<SkillActionsState> clientProvider,
      a_2<ActionPollingSource> repositoryProvider,
      a_2<MultiLogger> dispatcherProvider) {
    return new ServiceBundleFactory(configProvider, sessionProvider, networkProvider, clientProvider, repositoryProvider, dispatcherProvider);
  }

  /**
   * The first parameter stays a provider, while the other five are already-resolved instances.
   */
  public static ParameterLanviToRepository newInstance(
      a_2<LanviToApi> configProvider, RefineActionTransformer refineActionTransformer,
      CoroutineDispatcherProvider coroutineDispatcherProvider,
      SkillActionsState skillActionsState, ActionPollingSource actionPollingSource,
      MultiLogger multiLogger) {
    return new ParameterLanviToRepository(configProvider, refineActionTransformer, coroutineDispatcherProvider, skillActionsState, actionPollingSource, multiLogger);
  }

  @Override
  public ParameterLanviToRepository get() {
    // configProvider is forwarded without get(); the other providers are resolved now, once per
    // repository created.
    return newInstance(configProvider, sessionProvider.get(), networkProvider.get(), clientProvider.get(), repositoryProvider.get(), dispatcherProvider.get());
  }
}
