/*
 * Dagger factory for UploadClient. get() reads a context and an OkHttpClient from their providers
 * and passes them to the static AppModule2.provideUploadClient, so no module instance is held.
 */
package app.di3;

import android.content.Context;

import app.upload.UploadClient;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextServiceFactory implements Factory<UploadClient>  {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> configProvider;

  public ContextServiceFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public UploadClient get() {
    return provideContextService(contextProvider.get(), configProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> configProvider) {
    return new ContextServiceFactory(contextProvider, configProvider);
  }

  public static UploadClient provideContextService(Context context, OkHttpClient config) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, rather
    // than handing null to the caller.
    return Preconditions.checkNotNullFromProvides(AppModule2.provideUploadClient(context, config));
  }
}
