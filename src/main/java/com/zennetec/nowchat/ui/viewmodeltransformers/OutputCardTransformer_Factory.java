/*
 * Supplies OutputCardTransformer objects to Dagger from a JsonAdapter for string-keyed maps, a
 * string-keyed map of OutputCard objects and a FallbackOutputCard. The adapter and the map are
 * resolved in get(). The fallback card is handed over as a Lazy, so it is produced only if the
 * transformer asks for it.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard;
import com.squareup.moshi.JsonAdapter;

import java.util.Map;

import javax.inject.Provider;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class OutputCardTransformer_Factory implements Factory<OutputCardTransformer> {
  private final Provider<JsonAdapter<Map<String, Object>>> genericJsonAdapterProvider;

  private final Provider<Map<String, OutputCard>> outputCardsProvider;

  /**
   * Stored as a plain provider; the Lazy wrapping happens in get().
   */
  private final Provider<FallbackOutputCard> defaultCardProvider;

  @Override
  public OutputCardTransformer get() {
    // DoubleCheck.lazy wraps defaultCardProvider so that the first get() on the Lazy calls the
    // provider and later calls return that cached card. A new Lazy is made per transformer, so the
    // cache belongs to each instance.
    return newInstance(genericJsonAdapterProvider.get(), outputCardsProvider.get(), DoubleCheck.lazy(defaultCardProvider));
  }

  public OutputCardTransformer_Factory(
      Provider<JsonAdapter<Map<String, Object>>> genericJsonAdapterProvider,
      Provider<Map<String, OutputCard>> outputCardsProvider,
      Provider<FallbackOutputCard> defaultCardProvider) {
    this.genericJsonAdapterProvider = genericJsonAdapterProvider;
    this.outputCardsProvider = outputCardsProvider;
    this.defaultCardProvider = defaultCardProvider;
  }

  public static OutputCardTransformer_Factory create(
      Provider<JsonAdapter<Map<String, Object>>> genericJsonAdapterProvider,
      Provider<Map<String, OutputCard>> outputCardsProvider,
      Provider<FallbackOutputCard> defaultCardProvider) {
    return new OutputCardTransformer_Factory(genericJsonAdapterProvider, outputCardsProvider, defaultCardProvider);
  }

  public static OutputCardTransformer newInstance(
      JsonAdapter<Map<String, Object>> genericJsonAdapter,
      Map<String, OutputCard> outputCards,
      Lazy<FallbackOutputCard> defaultCard) {
    return new OutputCardTransformer(genericJsonAdapter, outputCards, defaultCard);
  }
}
