/*
 * Supplies a new CustomMapIconFactory on every get(). instance() hands out one shared factory,
 * created when InstanceHolder is first loaded.
 */
package app.custommap;

public final class SettingsFactory implements dagger.internal.Factory<CustomMapIconFactory> {
  @Override
  public CustomMapIconFactory get() {
    return newInstance();
  }

  public static SettingsFactory instance() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomMapIconFactory newInstance() {
    return new CustomMapIconFactory();
  }

  private static final class InstanceHolder {
    private static final SettingsFactory INSTANCE = new SettingsFactory();
  }
}
