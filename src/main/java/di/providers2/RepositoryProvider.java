package di.providers2;

import app.settings.SettingsAccessibilityVoiceOver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory whose value comes from SettingsModule, passed through
 * Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class RepositoryProvider implements Factory<SettingsAccessibilityVoiceOver> {
  public static SettingsAccessibilityVoiceOver provideSettingsAccessibilityVoiceOver() {
    // The module result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.createAccessibilityVoiceOver());
  }

  @Override
  public SettingsAccessibilityVoiceOver get() {
    return provideSettingsAccessibilityVoiceOver();
  }
}
