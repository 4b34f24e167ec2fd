/*
 * Supplies the flag by calling CrashLoggerFlag.isEnabled() on every get(), caching nothing, and
 * boxes the result into a Boolean.
 */
package app.firebase;

public final class EnabledFactory implements dagger.internal.Factory<Boolean> {
  private final CrashLoggerFlag module;

  public EnabledFactory(CrashLoggerFlag module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideEnabled(module);
  }

  public static EnabledFactory create(CrashLoggerFlag module) {
    return new EnabledFactory(module);
  }

  public static boolean provideEnabled(CrashLoggerFlag instance) {
    return instance.isEnabled();
  }
}
