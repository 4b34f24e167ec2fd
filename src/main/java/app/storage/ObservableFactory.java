package app.storage;

import sv.e_2;

/**
 * The module builds the Environment observable from the status holder; the holder comes from
 * syncProvider on each call.
 */
public final class ObservableFactory implements e_2<dx.a_2<Environment>> {
  private final DatabaseModule module;

  private final jx.a_2<EnvironmentStatusHolder> syncProvider;

  public ObservableFactory(DatabaseModule module, jx.a_2<EnvironmentStatusHolder> syncProvider) {
    this.module = module;
    this.syncProvider = syncProvider;
  }

  @Override
  public dx.a_2<Environment> get() {
    return provide(module, syncProvider.get());
  }

  public static ObservableFactory create(DatabaseModule module,
      jx.a_2<EnvironmentStatusHolder> syncProvider) {
    return new ObservableFactory(module, syncProvider);
  }

  public static dx.a_2<Environment> provide(DatabaseModule module,
      EnvironmentStatusHolder environmentStatusHolder) {
    return sv.j.f(module.provideEnvironmentProvider(environmentStatusHolder));
  }
}
