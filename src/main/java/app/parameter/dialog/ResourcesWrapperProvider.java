package app.parameter.dialog;

import android.content.res.Resources;

import sv.e_2;

/**
 * Supplies a new ParameterVoiceOver for each get call, built from the resolved Resources.
 */
public final class ResourcesWrapperProvider implements e_2<ParameterVoiceOver> {
  private final jx.a_2<Resources> resourcesProvider;

  public ResourcesWrapperProvider(jx.a_2<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static ResourcesWrapperProvider create(jx.a_2<Resources> resourcesProvider) {
    return new ResourcesWrapperProvider(resourcesProvider);
  }

  public static ParameterVoiceOver provide(Resources resources) {
    return new ParameterVoiceOver(resources);
  }

  @Override
  public ParameterVoiceOver get() {
    return provide(this.resourcesProvider.get());
  }
}
