/*
 * Creates a TextToSpeechHelper from a Context resolved from the provider.
 */
package com.zennetec.nowchat.helpers;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TextToSpeechHelper_Factory implements Factory<TextToSpeechHelper> {
  private final Provider<Context> contextProvider;

  public TextToSpeechHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TextToSpeechHelper get() {
    // The Context is fetched on every call and a new helper is constructed each time, so this
    // factory caches nothing.
    return newInstance(contextProvider.get());
  }

  public static TextToSpeechHelper_Factory create(Provider<Context> contextProvider) {
    return new TextToSpeechHelper_Factory(contextProvider);
  }

  public static TextToSpeechHelper newInstance(Context context) {
    return new TextToSpeechHelper(context);
  }
}
