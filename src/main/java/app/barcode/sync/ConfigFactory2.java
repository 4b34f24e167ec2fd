/*
 * Dagger factory for MentionRepository. Its single dependency, the manager from clientProvider, is
 * resolved on each get call and passed to newInstance, so every call returns a new repository
 * bound to whatever instance the provider yields at that time.
 */
package app.barcode.sync;

import javax.inject.Provider;

import app.core2.ServiceNowManager;

import dagger.internal.Factory;

public final class ConfigFactory2 implements Factory<MentionRepository> {
  private final Provider<ServiceNowManager> clientProvider;
  
  public ConfigFactory2(Provider<ServiceNowManager> clientProvider) {
    this.clientProvider = clientProvider;
  }
  
  public static ConfigFactory2 create(Provider<ServiceNowManager> clientProvider) {
    return new ConfigFactory2(clientProvider);
  }
  
  public static MentionRepository newInstance(ServiceNowManager serviceNowManager) {
    return new MentionRepository(serviceNowManager);
  }
  
  @Override
  public MentionRepository get() {
    return newInstance(this.clientProvider.get());
  }
}
