package app.parameter.dialog;

import app.res.ThemedDialogBuilderFactory;

import sv.e_2;

/**
 * Supplies a new ParameterDialogHelper for each get call, built from the themed dialog builder
 * factory.
 */
public final class ModelProvider implements e_2<ParameterDialogHelper> {
  private final jx.a_2<ThemedDialogBuilderFactory> builderFactoryProvider;

  public ModelProvider(jx.a_2<ThemedDialogBuilderFactory> builderFactoryProvider) {
    this.builderFactoryProvider = builderFactoryProvider;
  }

  public static ModelProvider create(jx.a_2<ThemedDialogBuilderFactory> builderFactoryProvider) {
    return new ModelProvider(builderFactoryProvider);
  }

  public static ParameterDialogHelper provide(ThemedDialogBuilderFactory builderFactory) {
    // No caching here: every call constructs a fresh helper instance.
    return new ParameterDialogHelper(builderFactory);
  }

  @Override
  public ParameterDialogHelper get() {
    return provide(builderFactoryProvider.get());
  }
}
