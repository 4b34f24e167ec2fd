/*
 * Provides the ScreenRefreshBus that RefreshModule creates with no inputs. Because there are no
 * dependencies, create() hands back one shared factory held in a nested holder class.
 */
package app.di11;

import app.screenrefresh.ScreenRefreshBus;

public final class CacheFactory implements dagger.internal.Factory<ScreenRefreshBus> {
  @Override public ScreenRefreshBus get() {
    return provideCache();
  }

  public static CacheFactory create() {
    return CacheHolder.INSTANCE;
  }

  public static ScreenRefreshBus provideCache() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideRefreshScreenEventProvider());
  }

  /**
   * The holder class is loaded, and INSTANCE built, on the first create() call, and the JVM runs
   * that initialization once even under concurrent calls.
   */
  private static final class CacheHolder {
    private static final CacheFactory INSTANCE = new CacheFactory();
  }
}
