/*
 * Dagger factory that builds an InstanceSwitchBannerProvider from five dependencies. Four are
 * resolved when get runs, but the UserRepository is handed over as its Provider, so the banner
 * provider obtains it later, each time it asks, rather than at construction.
 */
package app.navigation3;

import android.content.res.Resources;

import accessstate2.AccessTokenStateHandler;
import app.core2.ServiceNowManager;
import com.zennetec.sdk.properties.UserRepository;
import dagger.internal.Factory;
import environment.InstanceSwitchManager;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ServiceFactory implements Factory<InstanceSwitchBannerProvider> {
  private final Provider<ServiceNowManager> serviceProvider;

  private final Provider<AccessTokenStateHandler> clientProvider;

  private final Provider<UserRepository> propertiesProvider;

  private final Provider<InstanceSwitchManager> configProvider;

  private final Provider<Resources> resourcesProvider;

  public ServiceFactory(Provider<ServiceNowManager> serviceProvider,
      Provider<AccessTokenStateHandler> clientProvider,
      Provider<UserRepository> propertiesProvider,
      Provider<InstanceSwitchManager> configProvider,
      Provider<Resources> resourcesProvider) {
    this.serviceProvider = serviceProvider;
    this.clientProvider = clientProvider;
    this.propertiesProvider = propertiesProvider;
    this.configProvider = configProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public InstanceSwitchBannerProvider get() {
    // propertiesProvider is passed without calling get; the other four providers are read here,
    // and a new banner provider is built on each call.
    return newInstance(serviceProvider.get(), clientProvider.get(), propertiesProvider, configProvider.get(), resourcesProvider.get());
  }

  // Providers are kept, not resolved, so building this factory resolves none of the dependencies.
  public static ServiceFactory create(Provider<ServiceNowManager> serviceProvider,
      Provider<AccessTokenStateHandler> clientProvider,
      Provider<UserRepository> propertiesProvider,
      Provider<InstanceSwitchManager> configProvider,
      Provider<Resources> resourcesProvider) {
    return new ServiceFactory(serviceProvider, clientProvider, propertiesProvider, configProvider, resourcesProvider);
  }

  // Parameter order matches the InstanceSwitchBannerProvider constructor; the third argument stays
  // a Provider, so obtaining a UserRepository is left to that class.
  public static InstanceSwitchBannerProvider newInstance(ServiceNowManager service,
      AccessTokenStateHandler client, Provider<UserRepository> properties,
      InstanceSwitchManager config, Resources resources) {
    return new InstanceSwitchBannerProvider(service, client, properties, config, resources);
  }
}
