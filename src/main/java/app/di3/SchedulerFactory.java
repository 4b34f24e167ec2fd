package app.di3;

/**
 * This factory supplies t1.j from AppModule.provideRequestOptions and needs no other dependencies.
 */
public final class SchedulerFactory implements dagger.internal.Factory<t1.j> {
  private final AppModule module;

  public SchedulerFactory(AppModule module) {
    this.module = module;
  }

  public static SchedulerFactory create(AppModule module) {
    return new SchedulerFactory(module);
  }

  public static t1.j provideScheduler(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRequestOptions());
  }

  @Override
  public t1.j get() {
    return provideScheduler(module);
  }
}
