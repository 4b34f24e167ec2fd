/*
 * Supplies ListPickerTransformer objects to Dagger from seven dependencies, among them a
 * JsonAdapter for string-keyed maps, a string-keyed map of OutputCard objects and a
 * SynthesizedResponseTransformer. The constructor and create() only store the providers. get()
 * resolves each one and passes the values to newInstance, which calls the constructor. Adding or
 * reordering a dependency means changing the fields, the constructor, create() and newInstance
 * together, in the same order.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ListPickerTransformer_Factory implements Factory<ListPickerTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  /**
   * Adapter for Map<String, Object> values, held apart from the Moshi provider. The transformer
   * receives both the adapter and the Moshi instance.
   */
  private final Provider<JsonAdapter<Map<String, Object>>> genericJsonAdapterProvider;

  /**
   * The card map is resolved once per get(), so each transformer gets whatever map the binding
   * returns at that moment.
   */
  private final Provider<Map<String, OutputCard>> outputCardsProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  /**
   * Resolved through its own binding. Whether list pickers share one
   * SynthesizedResponseTransformer depends on that binding, not on this factory.
   */
  private final Provider<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider;

  @Override
  public ListPickerTransformer get() {
    // Arguments are evaluated left to right, so resources is fetched first and
    // synthesizedResponseTransformer last. If any provider throws, the later ones are not called
    // and no transformer is built.
    return newInstance(resourcesProvider.get(), moshiProvider.get(), urlUtilsProvider.get(), genericJsonAdapterProvider.get(), outputCardsProvider.get(), longClickMenuManagerProvider.get(), synthesizedResponseTransformerProvider.get());
  }

  public ListPickerTransformer_Factory(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider, Provider<UrlUtils> urlUtilsProvider,
      Provider<JsonAdapter<Map<String, Object>>> genericJsonAdapterProvider,
      Provider<Map<String, OutputCard>> outputCardsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider) {
    // Assignments only; no provider is called during construction.
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.genericJsonAdapterProvider = genericJsonAdapterProvider;
    this.outputCardsProvider = outputCardsProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.synthesizedResponseTransformerProvider = synthesizedResponseTransformerProvider;
  }

  public static ListPickerTransformer_Factory create(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider, Provider<UrlUtils> urlUtilsProvider,
      Provider<JsonAdapter<Map<String, Object>>> genericJsonAdapterProvider,
      Provider<Map<String, OutputCard>> outputCardsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider) {
    return new ListPickerTransformer_Factory(resourcesProvider, moshiProvider, urlUtilsProvider, genericJsonAdapterProvider, outputCardsProvider, longClickMenuManagerProvider, synthesizedResponseTransformerProvider);
  }

  /**
   * Lets callers that already hold all seven values, such as tests, skip the providers entirely.
   */
  public static ListPickerTransformer newInstance(Resources resources, Moshi moshi,
      UrlUtils urlUtils, JsonAdapter<Map<String, Object>> genericJsonAdapter,
      Map<String, OutputCard> outputCards, LongClickMenuManager longClickMenuManager,
      SynthesizedResponseTransformer synthesizedResponseTransformer) {
    return new ListPickerTransformer(resources, moshi, urlUtils, genericJsonAdapter, outputCards, longClickMenuManager, synthesizedResponseTransformer);
  }
}
