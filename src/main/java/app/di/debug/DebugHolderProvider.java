/*
 * Provides NetworkMetricsRepository objects that need no dependencies: get() calls newInstance,
 * which constructs a fresh repository each time.
 */
package app.di.debug;

import com.zennetec.mobilesky.ui.debug.NetworkMetricsRepository;
import dagger.internal.Factory;

public final class DebugHolderProvider implements Factory<NetworkMetricsRepository> {
  /**
   * The holder class defers creating the single DebugHolderProvider until getInstance() first
   * runs; JVM class initialisation makes that creation happen once.
   */
  private static final class SingletonHolder {
    private static final DebugHolderProvider instance = new DebugHolderProvider();
  }

  public static DebugHolderProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static NetworkMetricsRepository newInstance() {
    return new NetworkMetricsRepository ();
  }

  @Override
  public NetworkMetricsRepository get() {
    return newInstance();
  }
}
