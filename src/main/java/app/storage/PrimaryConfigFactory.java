/*
 * Dagger factory that asks the stored DatabaseModule for its Base64 encoder on each get() and
 * takes no other inputs. The result passes the precondition check, so a null encoder throws
 * NullPointerException instead of being injected.
 */
package app.storage;

import dagger.internal.Factory;

/**
 * Supplies the module's plain Base64 encoder, in contrast to SecondaryConfigFactory's URL-safe
 * variant.
 */
public final class PrimaryConfigFactory implements Factory<KeystoreKeyProvider.Base64Encoder> {
  private final DatabaseModule module;

  public PrimaryConfigFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public KeystoreKeyProvider.Base64Encoder get() {
    return provide(module);
  }

  public static PrimaryConfigFactory create(DatabaseModule module) {
    return new PrimaryConfigFactory(module);
  }

  public static KeystoreKeyProvider.Base64Encoder provide(DatabaseModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBase64Encoder());
  }
}
