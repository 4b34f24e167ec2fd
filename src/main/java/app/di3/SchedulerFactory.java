/*
 * Binds Glide's SafeKeyGenerator, whatever the class and method names suggest; get() asks the held
 * module on every call and applies Dagger's null check, so whether instances are shared is decided
 * by AppModule.provideRequestOptions.
 */
package app.di3;

/**
 * This factory supplies com.bumptech.glide.load.engine.cache.SafeKeyGenerator from AppModule.provideRequestOptions and needs no other dependencies.
 */
public final class SchedulerFactory implements dagger.internal.Factory<com.bumptech.glide.load.engine.cache.SafeKeyGenerator> {
  private final AppModule module;

  public SchedulerFactory(AppModule module) {
    this.module = module;
  }

  public static SchedulerFactory create(AppModule module) {
    return new SchedulerFactory(module);
  }

  public static com.bumptech.glide.load.engine.cache.SafeKeyGenerator provideScheduler(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRequestOptions());
  }

  @Override
  public com.bumptech.glide.load.engine.cache.SafeKeyGenerator get() {
    return provideScheduler(module);
  }
}
