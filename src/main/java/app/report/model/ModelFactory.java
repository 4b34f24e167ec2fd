/*
 * Supplies CalendarStore.CalendarStoreFactory objects to Dagger. The holder class lazily creates
 * the one shared ModelFactory, and its get builds a fresh store factory on each call through
 * createModel.
 */
package app.report.model;

import dagger.internal.Factory;

/**
 * <p>A factory that creates new {@link CalendarStore.CalendarStoreFactory} instances.</p>
 */
public final class ModelFactory implements Factory<CalendarStore.CalendarStoreFactory> {

  private static final class InstanceHolder {
    private static final ModelFactory INSTANCE = new ModelFactory();
  }

  public static ModelFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static CalendarStore.CalendarStoreFactory createModel() {
    return new CalendarStore.CalendarStoreFactory();
  }

  @Override
  public CalendarStore.CalendarStoreFactory get() {
    return createModel();
  }
}
