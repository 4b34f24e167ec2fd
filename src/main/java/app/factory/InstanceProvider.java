/*
 * Dagger factory for ParamsRepository: instance() returns one shared factory, while get() and
 * createInstance() build a new repository on every call.
 */
package app.factory;

import dagger.internal.Factory;

public final class InstanceProvider implements Factory<ParamsRepository> {

  public static InstanceProvider instance() {
    return InstanceHolder.INSTANCE;
  }

  public static ParamsRepository createInstance() {
    return new ParamsRepository();
  }

  @Override
  public ParamsRepository get() {
    return createInstance();
  }

  private static final class InstanceHolder {
    private static final InstanceProvider INSTANCE = new InstanceProvider();
  }
}
