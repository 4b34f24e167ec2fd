/*
 * Creates a UsersPager on each get call, passing the AuthFlow provider unresolved so the pager
 * decides when to obtain an AuthFlow.
 */
package app.impersonation4;

import app.core2.AuthFlow;
import dagger.internal.Factory;

public final class ModelFactory implements Factory<UsersPager> {
  private final javax.inject.Provider<AuthFlow> modelProvider;

  public ModelFactory(javax.inject.Provider<AuthFlow> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static ModelFactory create(javax.inject.Provider<AuthFlow> modelProvider) {
    return new ModelFactory(modelProvider);
  }

  /**
   * Static path usable without a factory instance; it forwards the provider as is.
   */
  public static UsersPager newInstance(javax.inject.Provider<AuthFlow> authRepositoryProvider) {
    return new UsersPager(authRepositoryProvider);
  }

  @Override
  public UsersPager get() {
    return newInstance(modelProvider);
  }
}
