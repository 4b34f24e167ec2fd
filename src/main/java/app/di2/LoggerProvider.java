/*
 * Yields an AttachmentDownloader built by AppModule.provideAttachmentDownloader from a
 * ServiceNowManager. get() resolves the manager on every call and delegates to the static method,
 * which can also be called directly with a manager already in hand.
 */
package app.di2;

import app.core2.ServiceNowManager;

import javax.inject.Provider;

import download.AttachmentDownloader;

import dagger.internal.Factory;

public final class LoggerProvider implements Factory<AttachmentDownloader> {
  private final AppModule module;

  private final Provider<ServiceNowManager> serviceNowManagerProvider;

  public LoggerProvider(AppModule module, Provider<ServiceNowManager> serviceNowManagerProvider) {
    this.module = module;
    this.serviceNowManagerProvider = serviceNowManagerProvider;
  }

  public static LoggerProvider create(AppModule module,
      Provider<ServiceNowManager> serviceNowManagerProvider) {
    return new LoggerProvider(module, serviceNowManagerProvider);
  }

  public static AttachmentDownloader provideAttachmentDownloader(AppModule instance,
      ServiceNowManager snManager) {
    // The module's result is returned without a null check.
    return instance.provideAttachmentDownloader(snManager);
  }

  @Override
  public AttachmentDownloader get() {
    return provideAttachmentDownloader(module, serviceNowManagerProvider.get());
  }
}
