package app.di.factories2;

import dagger.internal.Factory;

/**
 * Stateless provider returning a new Model on each get(); the singleton is only the provider, not
 * the Model.
 */
public final class ModelProvider implements Factory<Model> {

  private static final class SingletonHolder {
    private static final ModelProvider instance = new ModelProvider();
  }

  public static ModelProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static Model newInstance() {
    return new Model();
  }

  @Override
  public Model get() {
    return newInstance();
  }

}
