/*
 * Supplies OutputTextTransformer objects to Dagger, each built around the
 * SynthesizedResponseTransformer that the stored provider returns when get() runs.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OutputTextTransformer_Factory implements Factory<OutputTextTransformer> {
  private final Provider<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider;

  @Override
  public OutputTextTransformer get() {
    // The dependency is resolved on every call. Whether transformers share one
    // SynthesizedResponseTransformer therefore depends on that type's binding, not on this
    // factory.
    return newInstance(synthesizedResponseTransformerProvider.get());
  }

  public OutputTextTransformer_Factory(
      Provider<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider) {
    // Only stores the provider; nothing is resolved at construction.
    this.synthesizedResponseTransformerProvider = synthesizedResponseTransformerProvider;
  }

  public static OutputTextTransformer_Factory create(
      Provider<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider) {
    return new OutputTextTransformer_Factory(synthesizedResponseTransformerProvider);
  }

  public static OutputTextTransformer newInstance(
      SynthesizedResponseTransformer synthesizedResponseTransformer) {
    return new OutputTextTransformer(synthesizedResponseTransformer);
  }
}
