package app.barcode.sync;

import jx.a_2;

import app.core2.ServiceNowManager;

import sv.e_2;

/**
 * Each get() builds a new MentionRepository from a freshly resolved ServiceNowManager.
 */
public final class ConfigFactory2 implements e_2<MentionRepository> {
  private final a_2<ServiceNowManager> clientProvider;
  
  public ConfigFactory2(a_2<ServiceNowManager> clientProvider) {
    this.clientProvider = clientProvider;
  }
  
  public static ConfigFactory2 create(a_2<ServiceNowManager> clientProvider) {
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
