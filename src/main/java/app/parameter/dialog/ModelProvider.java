/*
 * Dagger Factory for ParameterDialogHelper. Each get() takes a ThemedDialogBuilderFactory from its
 * provider and builds a new helper through the static provide. Callers can also call provide
 * directly with their own builder factory.
 */
package app.parameter.dialog;

import app.res.ThemedDialogBuilderFactory;

import dagger.internal.Factory;

public final class ModelProvider implements Factory<ParameterDialogHelper> {
  private final javax.inject.Provider<ThemedDialogBuilderFactory> builderFactoryProvider;

  public ModelProvider(javax.inject.Provider<ThemedDialogBuilderFactory> builderFactoryProvider) {
    this.builderFactoryProvider = builderFactoryProvider;
  }

  public static ModelProvider create(javax.inject.Provider<ThemedDialogBuilderFactory> builderFactoryProvider) {
    return new ModelProvider(builderFactoryProvider);
  }

  public static ParameterDialogHelper provide(ThemedDialogBuilderFactory builderFactory) {
    return new ParameterDialogHelper(builderFactory);
  }

  @Override
  public ParameterDialogHelper get() {
    return provide(builderFactoryProvider.get());
  }
}
