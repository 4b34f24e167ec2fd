/*
 * Supplies a new MapFocusHelper on every get(). instance() returns one shared factory, built the
 * first time InstanceHolder is loaded.
 */
package app.custommap;

public final class StreamViewModelFactory implements dagger.internal.Factory<MapFocusHelper> {
  @Override
  public MapFocusHelper get() {
    return newInstance();
  }

  public static StreamViewModelFactory instance() {
    return InstanceHolder.INSTANCE;
  }

  public static MapFocusHelper newInstance() {
    return new MapFocusHelper();
  }

  private static final class InstanceHolder {
    private static final StreamViewModelFactory INSTANCE = new StreamViewModelFactory();
  }
}
