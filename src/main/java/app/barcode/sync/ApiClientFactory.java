/*
 * Supplies EmptyStateCache objects with no dependencies. All callers share one factory, which a
 * lazily initialized holder class creates, but every get call builds a new cache.
 */
package app.barcode.sync;

import dagger.internal.Factory;

public final class ApiClientFactory
  implements Factory<EmptyStateCache>
{
  public static ApiClientFactory create()
  {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyStateCache newInstance()
  {
    return new EmptyStateCache();
  }

  @Override
  public EmptyStateCache get()
  {
    return newInstance();
  }

  private static final class InstanceHolder
  {
    private static final ApiClientFactory INSTANCE = new ApiClientFactory();
  }
}
