/*
 * Supplies MultiPartTransformer objects to Dagger from a map of ItemTransformer objects keyed by
 * MessageType, plus Resources. Resources is resolved here, but the map's provider is passed on
 * unresolved, so the transformer decides when to read the map.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import com.zennetec.nowchat.network.MessageType;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MultiPartTransformer_Factory implements Factory<MultiPartTransformer> {
  private final Provider<Map<MessageType, ItemTransformer>> transformersProvider;

  private final Provider<Resources> resourcesProvider;

  @Override
  public MultiPartTransformer get() {
    // transformersProvider is handed over as it is, without calling get(), so building this
    // transformer does not require the map to exist yet. Resources, by contrast, is resolved
    // immediately.
    return newInstance(transformersProvider, resourcesProvider.get());
  }

  public MultiPartTransformer_Factory(
      Provider<Map<MessageType, ItemTransformer>> transformersProvider,
      Provider<Resources> resourcesProvider) {
    this.transformersProvider = transformersProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MultiPartTransformer_Factory create(
      Provider<Map<MessageType, ItemTransformer>> transformersProvider,
      Provider<Resources> resourcesProvider) {
    return new MultiPartTransformer_Factory(transformersProvider, resourcesProvider);
  }

  public static MultiPartTransformer newInstance(
      Provider<Map<MessageType, ItemTransformer>> transformersProvider, Resources resources) {
    return new MultiPartTransformer(transformersProvider, resources);
  }
}
