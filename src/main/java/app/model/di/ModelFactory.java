/*
 * Provides TabTitleResolver objects through one lazily created shared factory; get and newInstance
 * each build a new resolver that needs no dependencies.
 */
package app.model.di;

import dagger.internal.Factory;

public final class ModelFactory implements Factory<TabTitleResolver> {
  private static final class Holder {
    private static final ModelFactory INSTANCE = new ModelFactory();
  }

  public static ModelFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static TabTitleResolver newInstance() {
    return new TabTitleResolver();
  }

  @Override
  public TabTitleResolver get() {
    return newInstance();
  }
}
