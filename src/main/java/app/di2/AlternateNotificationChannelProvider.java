/*
 * Builds a NotificationChannel through AppModule.createMessageChannel as a Dagger Factory. get()
 * pulls the Application and the AudioAttributes from their providers on every call and passes
 * them, with the stored module, to the static provide method, which rejects a null result. The
 * class holds no cache, so each get() calls the module again.
 */
package app.di2;

import android.app.Application;
import android.app.NotificationChannel;
import android.media.AudioAttributes;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlternateNotificationChannelProvider implements Factory<NotificationChannel> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AudioAttributes> audioAttributesProvider;

  public AlternateNotificationChannelProvider(AppModule module,
      Provider<Application> applicationProvider,
      Provider<AudioAttributes> audioAttributesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.audioAttributesProvider = audioAttributesProvider;
  }

  public static AlternateNotificationChannelProvider create(AppModule module,
      Provider<Application> applicationProvider,
      Provider<AudioAttributes> audioAttributesProvider) {
    return new AlternateNotificationChannelProvider(module, applicationProvider, audioAttributesProvider);
  }

  public static NotificationChannel provideAlternateNotificationChannel(AppModule instance,
      Application application, AudioAttributes audioAttributes) {
    // checkNotNullFromProvides throws a NullPointerException if createMessageChannel returns null,
    // so an injected channel is never null.
    return Preconditions.checkNotNullFromProvides(instance.createMessageChannel(application, audioAttributes));
  }

  @Override
  public NotificationChannel get() {
    // Both providers are called here, in argument order, before the module method runs.
    return provideAlternateNotificationChannel(module, applicationProvider.get(), audioAttributesProvider.get());
  }
}
