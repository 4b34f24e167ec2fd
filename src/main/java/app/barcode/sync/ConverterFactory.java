package app.barcode.sync;

import com.zennetec.mobilesky.utils.AsyncBlobCache;

import jx.a_2;

import sv.e_2;

import app.upload2.Hashes;

/**
 * Despite their names, converterProvider supplies Hashes and jsonProvider supplies AsyncBlobCache.
 */
public final class ConverterFactory implements e_2<UserClientStore> {
  private final a_2<String> baseUrlProvider;
  
  private final a_2<Hashes> converterProvider;
  
  private final a_2<AsyncBlobCache> jsonProvider;
  
  public ConverterFactory(a_2<String> baseUrlProvider, a_2<Hashes> converterProvider, a_2<AsyncBlobCache> jsonProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.converterProvider = converterProvider;
    this.jsonProvider = jsonProvider;
  }
  
  public static ConverterFactory create(a_2<String> baseUrlProvider, a_2<Hashes> converterProvider, a_2<AsyncBlobCache> jsonProvider) {
    return new ConverterFactory(baseUrlProvider, converterProvider, jsonProvider);
  }
  
  public static UserClientStore newInstance(a_2<String> baseUrlProvider, Hashes hashes, AsyncBlobCache asyncBlobCache) {
    return new UserClientStore(baseUrlProvider, hashes, asyncBlobCache);
  }
  
  @Override
  public UserClientStore get() {
    // The base URL is passed as a provider, so the store reads the current value when it uses it
    // instead of a copy taken at construction.
    return newInstance(this.baseUrlProvider, this.converterProvider.get(), this.jsonProvider.get());
  }
}
