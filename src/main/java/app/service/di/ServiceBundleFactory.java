/*
 * Assembles a ParameterLanviToRepository from six providers. Five of them are resolved on each get
 * call and handed to the repository constructor. The LanviToApi provider goes through unresolved.
 */
package app.service.di;

import app.di10.ActionPollingSource;

import javax.inject.Provider;

import map.logging.MultiLogger;

import lanvito.api.LanviToApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

/**
 * Builds ParameterLanviToRepository; the LanviToApi is passed as its provider, not resolved,
 * so the repository decides when to fetch it.
 */
public final class ServiceBundleFactory implements Factory<ParameterLanviToRepository> {
  private final Provider<LanviToApi> configProvider;

  /**
   * The fields map to constructor parameters by type and position: sessionProvider feeds the
   * RefineActionTransformer, networkProvider the CoroutineDispatcher, clientProvider the
   * SkillActionsState, repositoryProvider the ActionPollingSource, and dispatcherProvider the
   * MultiLogger.
   */
  private final Provider<RefineActionTransformer> sessionProvider;

  private final Provider<CoroutineDispatcher> networkProvider;

  private final Provider<SkillActionsState> clientProvider;

  private final Provider<ActionPollingSource> repositoryProvider;

  private final Provider<MultiLogger> dispatcherProvider;

  public ServiceBundleFactory(Provider<LanviToApi> configProvider,
      Provider<RefineActionTransformer> sessionProvider,
      Provider<CoroutineDispatcher> networkProvider,
      Provider<SkillActionsState> clientProvider,
      Provider<ActionPollingSource> repositoryProvider,
      Provider<MultiLogger> dispatcherProvider) {
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ServiceBundleFactory create(Provider<LanviToApi> configProvider,
      Provider<RefineActionTransformer> sessionProvider,
      Provider<CoroutineDispatcher> networkProvider,
      Provider<SkillActionsState> clientProvider,
      Provider<ActionPollingSource> repositoryProvider,
      Provider<MultiLogger> dispatcherProvider) {
    return new ServiceBundleFactory(configProvider, sessionProvider, networkProvider, clientProvider, repositoryProvider, dispatcherProvider);
  }

  /**
   * Unlike the other five parameters, the first stays a Provider. Callers building the repository
   * directly must therefore pass a provider here, not an api instance.
   */
  public static ParameterLanviToRepository newInstance(
      Provider<LanviToApi> configProvider, RefineActionTransformer refineActionTransformer,
      CoroutineDispatcher coroutineDispatcherProvider,
      SkillActionsState skillActionsState, ActionPollingSource actionPollingSource,
      MultiLogger multiLogger) {
    return new ParameterLanviToRepository(configProvider, refineActionTransformer, coroutineDispatcherProvider, skillActionsState, actionPollingSource, multiLogger);
  }

  @Override
  public ParameterLanviToRepository get() {
    // Java evaluates arguments left to right, so sessionProvider through dispatcherProvider
    // resolve in that order. An exception from any of them ends get before a repository exists.
    return newInstance(configProvider, sessionProvider.get(), networkProvider.get(), clientProvider.get(), repositoryProvider.get(), dispatcherProvider.get());
  }
}
