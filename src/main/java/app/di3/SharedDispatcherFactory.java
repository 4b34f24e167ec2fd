package app.di3;

/**
 * The factory holds no state, so one shared instance is enough.
 */
public final class SharedDispatcherFactory implements sv.e_2<ew.u_2> {
  public static SharedDispatcherFactory create() {
    return Holder.INSTANCE;
  }

  public static ew.u_2 provideSharedDispatcher() {
    return sv.j.f(AppModule2.provideSharedDispatcherDelegate());
  }

  @Override
  public ew.u_2 get() {
    return provideSharedDispatcher();
  }

  /**
   * The holder class is loaded only on the first create(), which makes the singleton lazy and
   * thread-safe under JVM class-init rules.
   */
  private static final class Holder {
    private static final SharedDispatcherFactory INSTANCE = new SharedDispatcherFactory();
  }
}
