/*
 * Supplies the default notification channel from AppModule.createDefaultNotificationChannel, in
 * the same shape as AlternateNotificationChannelProvider: the Application and AudioAttributes are
 * resolved on each get(), and the module result is checked for null. The two factories differ only
 * in the module method they call.
 */
package app.di2;

import android.app.Application;
import android.app.NotificationChannel;
import android.media.AudioAttributes;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationChannelProvider implements Factory<NotificationChannel> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AudioAttributes> audioAttributesProvider;

  public NotificationChannelProvider(AppModule module,
      Provider<Application> applicationProvider,
      Provider<AudioAttributes> audioAttributesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.audioAttributesProvider = audioAttributesProvider;
  }

  public static NotificationChannelProvider create(AppModule module,
      Provider<Application> applicationProvider,
      Provider<AudioAttributes> audioAttributesProvider) {
    return new NotificationChannelProvider(module, applicationProvider, audioAttributesProvider);
  }

  public static NotificationChannel provideNotificationChannel(AppModule instance,
      Application application, AudioAttributes audioAttributes) {
    // Throws a NullPointerException if the module returns null, so a missing channel fails at
    // injection time rather than later.
    return Preconditions.checkNotNullFromProvides(instance.createDefaultNotificationChannel(application, audioAttributes));
  }

  @Override
  public NotificationChannel get() {
    return provideNotificationChannel(module, applicationProvider.get(), audioAttributesProvider.get());
  }
}
