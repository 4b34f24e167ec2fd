/*
 * Dagger factory for the main-thread RxJava Scheduler from AppModule2.provideDispatcher; it holds
 * only the module instance, so get() has no providers to resolve.
 */
package app.di3;

public final class DispatcherFactory implements dagger.internal.Factory<io.reactivex.rxjava3.core.Scheduler> {
  private final AppModule2 module;

  public DispatcherFactory(AppModule2 module) {
    this.module = module;
  }

  public static DispatcherFactory create(AppModule2 module) {
    return new DispatcherFactory(module);
  }

  public static io.reactivex.rxjava3.core.Scheduler provideDispatcherInstance(AppModule2 instance) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDispatcher());
  }

  @Override
  public io.reactivex.rxjava3.core.Scheduler get() {
    // Each call asks the module again; no scheduler is cached in this factory.
    return provideDispatcherInstance(module);
  }
}
