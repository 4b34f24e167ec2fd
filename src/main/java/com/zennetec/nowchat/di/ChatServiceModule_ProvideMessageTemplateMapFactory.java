/*
 * Produces a map from MessageType to a String-keyed object map: get() resolves an AssetManager and
 * a Map<String, Object> JsonAdapter, then ChatServiceModule.INSTANCE.provideMessageTemplateMap
 * builds the map from both and a null result is rejected.
 */
package com.zennetec.nowchat.di;

import android.content.res.AssetManager;

import com.zennetec.nowchat.network.MessageType;
import com.squareup.moshi.JsonAdapter;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvideMessageTemplateMapFactory implements Factory<Map<MessageType, Map<String, Object>>> {
  /**
   * Gives the module access to the app's assets; which assets it reads is decided in the module.
   */
  private final Provider<AssetManager> assetManagerProvider;

  /**
   * Its type matches what ChatServiceModule_ProvideMessageJsonAdapterFactory yields, so that
   * factory can serve as this input.
   */
  private final Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider;

  @Override
  public Map<MessageType, Map<String, Object>> get() {
    // The asset manager is resolved before the adapter, and nothing is cached here, so every get()
    // rebuilds the whole map.
    return provideMessageTemplateMap(assetManagerProvider.get(), jsonAdapterProvider.get());
  }

  public ChatServiceModule_ProvideMessageTemplateMapFactory(
      Provider<AssetManager> assetManagerProvider,
      Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.jsonAdapterProvider = jsonAdapterProvider;
  }

  public static ChatServiceModule_ProvideMessageTemplateMapFactory create(
      Provider<AssetManager> assetManagerProvider,
      Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider) {
    return new ChatServiceModule_ProvideMessageTemplateMapFactory(assetManagerProvider, jsonAdapterProvider);
  }

  public static Map<MessageType, Map<String, Object>> provideMessageTemplateMap(
      AssetManager assetManager, JsonAdapter<Map<String, Object>> jsonAdapter) {
    // A null map from the module throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideMessageTemplateMap(assetManager, jsonAdapter));
  }
}
