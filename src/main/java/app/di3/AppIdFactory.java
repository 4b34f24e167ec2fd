package app.di3;

import app.core2.ServiceNowManager;

/**
 * This factory supplies a String id, taken from AppModule.provideClientId for the ServiceNowManager.
 */
public final class AppIdFactory implements dagger.internal.Factory<String> {
  private final AppModule module;

  private final javax.inject.Provider<ServiceNowManager> remoteProvider;

  public AppIdFactory(AppModule module, javax.inject.Provider<ServiceNowManager> remoteProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
  }

  public static AppIdFactory create(AppModule module,
      javax.inject.Provider<ServiceNowManager> remoteProvider) {
    return new AppIdFactory(module, remoteProvider);
  }

  public static String provideAppIdInstance(AppModule instance, ServiceNowManager remote) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideClientId(remote));
  }

  @Override
  public String get() {
    return provideAppIdInstance(module, remoteProvider.get());
  }
}
