/*
 * Supplies the string from DatabaseModule.getLicenseConfig and rejects null; DatabaseComponent
 * uses it only to build the database hook, not as the key provider's passphrase.
 */
package app.storage;

public final class PassphraseProvider implements dagger.internal.Factory<String> {
  private final DatabaseModule module;

  public PassphraseProvider(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provide(module);
  }

  public static PassphraseProvider create(DatabaseModule module) {
    return new PassphraseProvider(module);
  }

  public static String provide(DatabaseModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getLicenseConfig());
  }
}
