/*
 * Dagger factory for TimerProvider, which needs no dependencies.
 */
package app.navigation3;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SingletonFactory implements Factory<TimerProvider> {
  @Override
  public TimerProvider get() {
    return newInstance();
  }

  public static SingletonFactory create() {
    // Every create returns the same factory, built lazily when InstanceHolder is first loaded; get
    // still constructs a new TimerProvider on each call.
    return InstanceHolder.INSTANCE;
  }

  public static TimerProvider newInstance() {
    return new TimerProvider();
  }

  private static final class InstanceHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
