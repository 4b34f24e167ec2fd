/*
 * Builds a Moshi JsonAdapter for Map<String, Object> by resolving Moshi from its provider and
 * passing it to ChatServiceModule.INSTANCE.provideMessageJsonAdapter; a null adapter raises a
 * NullPointerException.
 */
package com.zennetec.nowchat.di;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvideMessageJsonAdapterFactory implements Factory<JsonAdapter<Map<String, Object>>> {
  /**
   * Fetched on every get(), so the module method runs again each time with whatever Moshi the
   * provider then returns.
   */
  private final Provider<Moshi> moshiProvider;

  @Override
  public JsonAdapter<Map<String, Object>> get() {
    return provideMessageJsonAdapter(moshiProvider.get());
  }

  public ChatServiceModule_ProvideMessageJsonAdapterFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  public static ChatServiceModule_ProvideMessageJsonAdapterFactory create(
      Provider<Moshi> moshiProvider) {
    return new ChatServiceModule_ProvideMessageJsonAdapterFactory(moshiProvider);
  }

  /**
   * The static form lets callers that already hold a Moshi get the adapter without building a
   * factory.
   */
  public static JsonAdapter<Map<String, Object>> provideMessageJsonAdapter(Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideMessageJsonAdapter(moshi));
  }
}
