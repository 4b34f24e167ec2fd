/*
 * Dagger factory that builds a DocumentFetcher around the manager from clientProvider. The
 * provider is called on every get, and each call constructs a new fetcher. newInstance serves
 * callers that already hold a manager.
 */
package app.barcode.sync;

import javax.inject.Provider;

import app.core2.ServiceNowManager;

import dagger.internal.Factory;

public final class SessionFactory
  implements Factory<DocumentFetcher>
{
  private final Provider<ServiceNowManager> clientProvider;

  public SessionFactory(Provider<ServiceNowManager> clientProvider)
  {
    this.clientProvider = clientProvider;
  }

  public static SessionFactory create(Provider<ServiceNowManager> clientProvider) {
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
