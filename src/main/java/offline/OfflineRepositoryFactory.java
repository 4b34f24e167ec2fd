/*
 * Dagger factory for an OfflineRepository with no dependencies; one factory instance is created
 * lazily by the holder class and shared, while each get builds a new repository.
 */
package offline;

public final class OfflineRepositoryFactory implements dagger.internal.Factory<OfflineRepository> {
  private static final class InstanceHolder {
    private static final OfflineRepositoryFactory INSTANCE = new OfflineRepositoryFactory();
  }

  public static OfflineRepositoryFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }


  public static OfflineRepository createRepository() {
    return new OfflineRepository();
  }

  @Override
  public OfflineRepository get() {
    return createRepository();
  }
}
