/*
 * Dagger factory whose get() reads a String from its provider on every call and passes it, with
 * the stored DatabaseModule, to the static provide. Only the provider is kept, never the string
 * itself. Because provide is static, code that already holds a module and a string can call it
 * directly, without the factory object.
 */
package app.storage;

import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;

import dagger.internal.Factory;

/**
 * The module builds the SQLCipher hook from the injected string; the result goes through
 * Preconditions.checkNotNullFromProvides.
 */
public final class DatabaseHookFactory implements Factory<SQLiteDatabaseHook> {
  private final DatabaseModule module;

  private final javax.inject.Provider<String> stringProvider;

  public DatabaseHookFactory(DatabaseModule module, javax.inject.Provider<String> stringProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
  }

  @Override
  public SQLiteDatabaseHook get() {
    return provide(module, stringProvider.get());
  }

  public static DatabaseHookFactory create(DatabaseModule module, javax.inject.Provider<String> stringProvider) {
    return new DatabaseHookFactory(module, stringProvider);
  }

  public static SQLiteDatabaseHook provide(DatabaseModule module, String s) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLicenseHook(s));
  }
}
