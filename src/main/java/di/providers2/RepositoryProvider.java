package di.providers2;

import app.settings.SettingsAccessibilityVoiceOver;
import sv.e_2;
import sv.j;

/**
 * Factory whose value comes from SettingsModule, passed through j.f before it is returned.
 */
public final class RepositoryProvider implements e_2<SettingsAccessibilityVoiceOver> {
  public static SettingsAccessibilityVoiceOver provideSettingsAccessibilityVoiceOver() {
    // The module result goes through j.f before it is returned.
    return j.f(SettingsModule.INSTANCE.createAccessibilityVoiceOver());
  }

  @Override
  public SettingsAccessibilityVoiceOver get() {
    return provideSettingsAccessibilityVoiceOver();
  }
}
