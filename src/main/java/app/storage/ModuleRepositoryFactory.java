/*
 * Supplies the JsonCursorFactory from DatabaseModule.provideRowMapper through get and the static
 * provide. DatabaseComponent caches it and hands that one instance to the factory behind
 * SqlStorage.
 */
package app.storage;

public final class ModuleRepositoryFactory implements dagger.internal.Factory<JsonCursorFactory> {
  private final DatabaseModule module;

  public ModuleRepositoryFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public JsonCursorFactory get() {
    return provide(module);
  }

  public static ModuleRepositoryFactory create(DatabaseModule module) {
    return new ModuleRepositoryFactory(module);
  }

  /**
   * Any result from the module is passed through Preconditions.checkNotNullFromProvides before it
   * is returned.
   */
  public static JsonCursorFactory provide(DatabaseModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRowMapper());
  }
}
