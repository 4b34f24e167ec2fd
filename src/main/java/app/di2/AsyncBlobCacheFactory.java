/*
 * Supplies an AsyncBlobCache to Dagger by passing the BlobCache from its provider to
 * AppModule.createBlobCacheWithLimit and null-checking the result. Each get() fetches the
 * BlobCache again and asks the module anew, because nothing is cached here.
 */
package app.di2;

import com.zennetec.mobilesky.utils.AsyncBlobCache;
import com.zennetec.mobilesky.utils.BlobCache;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AsyncBlobCacheFactory implements Factory<AsyncBlobCache> {
  private final AppModule module;
  private final Provider<BlobCache> provider;

  public AsyncBlobCacheFactory(AppModule appModule, Provider<BlobCache> provider) {
    module = appModule;
    this.provider = provider;
  }

  public static AsyncBlobCacheFactory create(AppModule appModule, Provider<BlobCache> provider) {
    return new AsyncBlobCacheFactory(appModule, provider);
  }

  public static AsyncBlobCache provideAsyncBlobCache(AppModule appModule, BlobCache blobCache) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNull(appModule.createBlobCacheWithLimit(blobCache));
  }

  @Override
  public AsyncBlobCache get() {
    return provideAsyncBlobCache(module, provider.get());
  }
}
