/*
 * Dagger factory that gets a SpeechRecognizer from the module's createSpeechRecognizer, using the
 * Context resolved on each get().
 */
package app.di2;

import android.content.Context;
import android.speech.SpeechRecognizer;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpeechRecognizerFactory implements Factory<SpeechRecognizer> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public SpeechRecognizerFactory(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpeechRecognizer get() {
    return provideSpeechRecognizer(component, contextProvider.get());
  }

  public static SpeechRecognizerFactory create(AppModule component,
      Provider<Context> contextProvider) {
    return new SpeechRecognizerFactory(component, contextProvider);
  }

  public static SpeechRecognizer provideSpeechRecognizer(AppModule component, Context context) {
    // A null recognizer throws from checkNotNullFromProvides instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(component.createSpeechRecognizer(context));
  }
}
