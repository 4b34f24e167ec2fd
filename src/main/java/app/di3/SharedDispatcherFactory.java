/*
 * Stateless Dagger factory for RxJava's io() scheduler via
 * AppModule2.provideSharedDispatcherDelegate; create() returns one lazily created instance.
 */
package app.di3;

public final class SharedDispatcherFactory implements dagger.internal.Factory<io.reactivex.rxjava3.core.Scheduler> {
  public static SharedDispatcherFactory create() {
    return Holder.INSTANCE;
  }

  public static io.reactivex.rxjava3.core.Scheduler provideSharedDispatcher() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule2.provideSharedDispatcherDelegate());
  }

  @Override
  public io.reactivex.rxjava3.core.Scheduler get() {
    return provideSharedDispatcher();
  }

  /**
   * Initialization-on-demand holder: the JVM builds INSTANCE once, on first access, thread-safely.
   */
  private static final class Holder {
    private static final SharedDispatcherFactory INSTANCE = new SharedDispatcherFactory();
  }
}
