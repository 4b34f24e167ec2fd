/*
 * Supplies the module's database error handler; get delegates to provide, which throws if the
 * module returns null. DatabaseComponent does not cache this factory, so each request calls the
 * module again.
 */
package app.storage;

import net.zetetic.database.DatabaseErrorHandler;

public final class ErrorHandlerProvider implements dagger.internal.Factory<DatabaseErrorHandler> {
  private final DatabaseModule module;

  public ErrorHandlerProvider(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public DatabaseErrorHandler get() {
    return provide(module);
  }

  public static ErrorHandlerProvider create(DatabaseModule module) {
    return new ErrorHandlerProvider(module);
  }

  public static DatabaseErrorHandler provide(DatabaseModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideErrorHandler());
  }
}
