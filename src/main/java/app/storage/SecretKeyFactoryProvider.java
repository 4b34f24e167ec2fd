/*
 * Supplies the module's SecretKeyFactory and throws if it is null. It is uncached, so each key
 * provider built in DatabaseComponent, including those from getKeystoreKeyProvider, asks the
 * module afresh.
 */
package app.storage;

import javax.crypto.SecretKeyFactory;

public final class SecretKeyFactoryProvider implements dagger.internal.Factory<SecretKeyFactory> {
  private final DatabaseModule module;

  public SecretKeyFactoryProvider(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public SecretKeyFactory get() {
    return provide(module);
  }

  public static SecretKeyFactoryProvider create(DatabaseModule module) {
    return new SecretKeyFactoryProvider(module);
  }

  public static SecretKeyFactory provide(DatabaseModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideKeyFactory());
  }
}
