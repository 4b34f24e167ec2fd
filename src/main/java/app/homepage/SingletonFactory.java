/*
 * Factory shared as one lazily created instance through a holder class; each get() still builds a
 * new HomepageLoadingCompleteTracker, so the factory is shared but the trackers are not.
 */
package app.homepage;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<HomepageLoadingCompleteTracker> {
  private static final class SingletonHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }

  public static SingletonFactory getInstance() {
    return SingletonFactory.SingletonHolder.INSTANCE;
  }

  public static HomepageLoadingCompleteTracker newInstance() {
    return new HomepageLoadingCompleteTracker();
  }

  @Override
  public HomepageLoadingCompleteTracker get() {
    return newInstance();
  }
}
