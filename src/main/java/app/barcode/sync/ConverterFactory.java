/*
 * Builds UserClientStore objects from a base URL, a Hashes instance and an AsyncBlobCache. Each
 * get call resolves the hashes and cache providers. The String provider is handed over whole, so
 * the store reads the base URL whenever it calls that provider rather than receiving a value fixed
 * when the store is built.
 */
package app.barcode.sync;

import com.zennetec.mobilesky.utils.AsyncBlobCache;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.upload2.Hashes;

public final class ConverterFactory implements Factory<UserClientStore> {
  private final Provider<String> baseUrlProvider;
  
  private final Provider<Hashes> converterProvider;
  
  private final Provider<AsyncBlobCache> jsonProvider;
  
  public ConverterFactory(Provider<String> baseUrlProvider, Provider<Hashes> converterProvider, Provider<AsyncBlobCache> jsonProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.converterProvider = converterProvider;
    this.jsonProvider = jsonProvider;
  }
  
  public static ConverterFactory create(Provider<String> baseUrlProvider, Provider<Hashes> converterProvider, Provider<AsyncBlobCache> jsonProvider) {
    return new ConverterFactory(baseUrlProvider, converterProvider, jsonProvider);
  }
  
  public static UserClientStore newInstance(Provider<String> baseUrlProvider, Hashes hashes, AsyncBlobCache asyncBlobCache) {
    return new UserClientStore(baseUrlProvider, hashes, asyncBlobCache);
  }
  
  @Override
  public UserClientStore get() {
    // Only the second and third providers are called here, and each call yields a new store.
    return newInstance(this.baseUrlProvider, this.converterProvider.get(), this.jsonProvider.get());
  }
}
