/*
 * Dagger factory that, whatever its name suggests, produces ClientScriptLogger objects. It holds
 * one provider for each of the logger's five dependencies: the file vault, the Android context,
 * the intent factory, the coroutine dispatchers and the ServiceNow manager. get() resolves all
 * five and passes them to newInstance(), which calls the constructor directly. A new logger
 * results from each get() unless the component scopes this binding.
 */
package app.clientscript;

import android.content.Context;

import app.core2.ServiceNowManager;
import app.res.CoroutineDispatchers;
import app.storage.FileVault2;

import com.zennetec.mobilesky.utils.IntentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceIntentFactoryProvider implements Factory<ClientScriptLogger> {
  private final Provider<FileVault2> serviceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<ServiceNowManager> instanceManagerProvider;

  public ServiceIntentFactoryProvider(Provider<FileVault2> serviceProvider,
      Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<ServiceNowManager> instanceManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.instanceManagerProvider = instanceManagerProvider;
  }

  /**
   * Static entry point for the component, equivalent to the constructor; it keeps the providers
   * unresolved until get().
   */
  public static ServiceIntentFactoryProvider create(Provider<FileVault2> serviceProvider,
      Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<ServiceNowManager> instanceManagerProvider) {
    return new ServiceIntentFactoryProvider(serviceProvider, contextProvider, intentFactoryProvider, dispatchersProvider, instanceManagerProvider);
  }

  /**
   * Builds a logger from already resolved dependencies, in the same argument order as the
   * ClientScriptLogger constructor, without touching any provider.
   */
  public static ClientScriptLogger newInstance(FileVault2 service, Context context,
      IntentFactory intentFactory, CoroutineDispatchers dispatchers, ServiceNowManager instanceManager) {
    return new ClientScriptLogger(service, context, intentFactory, dispatchers, instanceManager);
  }

  @Override
  public ClientScriptLogger get() {
    // Each of the five providers is queried on every call, in constructor order; any that are
    // unscoped yield new objects each time.
    return newInstance(serviceProvider.get(), contextProvider.get(), intentFactoryProvider.get(), dispatchersProvider.get(), instanceManagerProvider.get());
  }
}
