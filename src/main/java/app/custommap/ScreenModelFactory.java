/*
 * Supplies a new BlueDotLocationSource on every get(), with no dependencies. instance() returns
 * one shared factory, which the JVM creates once, when InstanceHolder is first loaded.
 */
package app.custommap;

public final class ScreenModelFactory implements dagger.internal.Factory<BlueDotLocationSource> {
  @Override
  public BlueDotLocationSource get() {
    return newInstance();
  }

  public static ScreenModelFactory instance() {
    return InstanceHolder.INSTANCE;
  }

  public static BlueDotLocationSource newInstance() {
    return new BlueDotLocationSource();
  }

  private static final class InstanceHolder {
    private static final ScreenModelFactory INSTANCE = new ScreenModelFactory();
  }
}
