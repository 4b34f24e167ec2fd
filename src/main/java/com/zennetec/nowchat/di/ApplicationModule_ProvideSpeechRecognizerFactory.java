/*
 * Yields a SpeechRecognizer by resolving a Context from its provider and passing it to
 * ApplicationModule.INSTANCE.provideSpeechRecognizer; each get() call repeats that lookup.
 */
package com.zennetec.nowchat.di;

import android.content.Context;
import android.speech.SpeechRecognizer;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSpeechRecognizerFactory implements Factory<SpeechRecognizer> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSpeechRecognizerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpeechRecognizer get() {
    return provideSpeechRecognizer(contextProvider.get());
  }

  public static ApplicationModule_ProvideSpeechRecognizerFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSpeechRecognizerFactory(contextProvider);
  }

  /**
   * Both get() and outside callers end here, so the non-null check covers every path; a null
   * recognizer from the module fails fast with NullPointerException.
   */
  public static SpeechRecognizer provideSpeechRecognizer(Context context) {
    return Preconditions.checkNotNull(ApplicationModule.INSTANCE.provideSpeechRecognizer(context));
  }
}
