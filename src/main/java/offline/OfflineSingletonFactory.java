/*
 * Dagger factory that creates a new ChartData2 on every get(), while the factory itself is a
 * single lazily created instance.
 */
package offline;

public final class OfflineSingletonFactory implements dagger.internal.Factory<ChartData2> {

  /**
   * Holder class: the instance is created when getInstance first touches it, and class
   * initialisation makes that creation happen once even across threads.
   */
  private static final class InstanceHolder {
    private static final OfflineSingletonFactory
        instance = new OfflineSingletonFactory();
  }

  public static OfflineSingletonFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static ChartData2 createInstance() {
    return new ChartData2();
  }

  @Override
  public ChartData2 get() {
    return createInstance();
  }
}
