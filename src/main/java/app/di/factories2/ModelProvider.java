package app.di.factories2;

import dagger.internal.Factory;

/**
 * Stateless provider returning a new ResetStateUseCase on each get(); the singleton is only the provider, not
 * the ResetStateUseCase.
 */
public final class ModelProvider implements Factory<ResetStateUseCase> {

  private static final class SingletonHolder {
    private static final ModelProvider instance = new ModelProvider();
  }

  public static ModelProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static ResetStateUseCase newInstance() {
    return new ResetStateUseCase();
  }

  @Override
  public ResetStateUseCase get() {
    return newInstance();
  }

}
