/*
 * Supplies RefineReducer objects through one lazily created shared factory; get and newInstance
 * each build a new reducer with no dependencies.
 */
package app.service.di;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<RefineReducer> {
  private static final class Holder {
    private static final SessionFactory INSTANCE = new SessionFactory();
  }

  public static SessionFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static RefineReducer newInstance() {
    return new RefineReducer();
  }

  @Override
  public RefineReducer get() {
    return newInstance();
  }
}
