package app.storage;

import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;

import sv.e_2;

/**
 * The module builds the SQLCipher hook from the injected string; the result goes through sv.j.f.
 */
public final class DatabaseHookFactory implements e_2<SQLiteDatabaseHook> {
  private final DatabaseModule module;

  private final jx.a_2<String> stringProvider;

  public DatabaseHookFactory(DatabaseModule module, jx.a_2<String> stringProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
  }

  @Override
  public SQLiteDatabaseHook get() {
    return provide(module, stringProvider.get());
  }

  public static DatabaseHookFactory create(DatabaseModule module, jx.a_2<String> stringProvider) {
    return new DatabaseHookFactory(module, stringProvider);
  }

  public static SQLiteDatabaseHook provide(DatabaseModule module, String s) {
    return sv.j.f(module.provideLicenseHook(s));
  }
}
