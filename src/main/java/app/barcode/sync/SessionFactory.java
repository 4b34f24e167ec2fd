package app.barcode.sync;

import jx.a_2;

import app.core2.ServiceNowManager;

import sv.e_2;

/**
 * Each get() builds a new DocumentFetcher and does no members injection.
 */
public final class SessionFactory
  implements e_2<DocumentFetcher>
{
  private final a_2<ServiceNowManager> clientProvider;

  public SessionFactory(a_2<ServiceNowManager> clientProvider)
  {
    this.clientProvider = clientProvider;
  }

  public static SessionFactory create(a_2<ServiceNowManager> clientProvider) {
    return new SessionFactory(clientProvider);
  }
  public static DocumentFetcher newInstance(ServiceNowManager serviceNowManager) {
    return new DocumentFetcher(serviceNowManager);
  }
  @Override
  public DocumentFetcher get() {
    return newInstance(this.clientProvider.get());
  }
}
