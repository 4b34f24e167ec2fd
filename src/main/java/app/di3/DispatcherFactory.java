package app.di3;

/**
 * This factory supplies the dispatcher from AppModule2.provideDispatcher.
 */
public final class DispatcherFactory implements sv.e_2<ew.u_2> {
  private final AppModule2 module;

  public DispatcherFactory(AppModule2 module) {
    this.module = module;
  }

  public static DispatcherFactory create(AppModule2 module) {
    return new DispatcherFactory(module);
  }

  public static ew.u_2 provideDispatcherInstance(AppModule2 instance) {
    // The module's result goes through sv.j.f before it is returned.
    return sv.j.f(instance.provideDispatcher());
  }

  @Override
  public ew.u_2 get() {
    return provideDispatcherInstance(module);
  }
}
