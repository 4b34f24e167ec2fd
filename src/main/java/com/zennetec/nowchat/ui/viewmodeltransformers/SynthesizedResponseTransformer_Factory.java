/*
 * Supplies SynthesizedResponseTransformer objects to Dagger from a JsonAdapter for string-keyed
 * maps, a LongClickMenuManager, a StandardSearchResultRepo and Moshi. Providers are stored at
 * construction and resolved only in get(), which passes the values to newInstance in that same
 * order. The ListPickerTransformer and OutputTextTransformer factories also ask for this type
 * through providers.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import com.zennetec.nowchat.repo.StandardSearchResultRepo;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SynthesizedResponseTransformer_Factory implements Factory<SynthesizedResponseTransformer> {
  /**
   * Adapter for Map<String, Object> values. The Moshi provider below is separate, so the
   * transformer receives both.
   */
  private final Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  private final Provider<StandardSearchResultRepo> standardSearchResultRepoProvider;

  private final Provider<Moshi> moshiProvider;

  @Override
  public SynthesizedResponseTransformer get() {
    // Resolves jsonAdapter, longClickMenuManager, standardSearchResultRepo and moshi in that
    // order. A failure in any one stops the later ones, and no transformer is built.
    return newInstance(jsonAdapterProvider.get(), longClickMenuManagerProvider.get(), standardSearchResultRepoProvider.get(), moshiProvider.get());
  }

  public SynthesizedResponseTransformer_Factory(
      Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<StandardSearchResultRepo> standardSearchResultRepoProvider,
      Provider<Moshi> moshiProvider) {
    this.jsonAdapterProvider = jsonAdapterProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.standardSearchResultRepoProvider = standardSearchResultRepoProvider;
    this.moshiProvider = moshiProvider;
  }

  public static SynthesizedResponseTransformer_Factory create(
      Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<StandardSearchResultRepo> standardSearchResultRepoProvider,
      Provider<Moshi> moshiProvider) {
    return new SynthesizedResponseTransformer_Factory(jsonAdapterProvider, longClickMenuManagerProvider, standardSearchResultRepoProvider, moshiProvider);
  }

  public static SynthesizedResponseTransformer newInstance(
      JsonAdapter<Map<String, Object>> jsonAdapter, LongClickMenuManager longClickMenuManager,
      StandardSearchResultRepo standardSearchResultRepo, Moshi moshi) {
    return new SynthesizedResponseTransformer(jsonAdapter, longClickMenuManager, standardSearchResultRepo, moshi);
  }
}
