/*
 * Exposes the cursor factory returned by DatabaseModule.provideCursorFactory as a Dagger factory.
 * get delegates to the static provide, which rejects a null result by throwing.
 */
package app.storage;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public final class CursorFactoryProvider implements dagger.internal.Factory<SQLiteDatabase.CursorFactory> {
  /**
   * The module is held directly, not through a provider, so every get asks the same module
   * instance.
   */
  private final DatabaseModule module;

  public CursorFactoryProvider(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public SQLiteDatabase.CursorFactory get() {
    return provide(module);
  }

  public static CursorFactoryProvider create(DatabaseModule module) {
    return new CursorFactoryProvider(module);
  }

  public static SQLiteDatabase.CursorFactory provide(DatabaseModule module) {
    // The module's cursor factory is passed through Preconditions.checkNotNullFromProvides; the
    // component caches it once.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCursorFactory());
  }
}
