/*
 * Dagger Factory for ParameterVoiceOver. Each get() builds a new instance around the Resources
 * from its provider, and the static provide does the same for a Resources passed in directly.
 */
package app.parameter.dialog;

import android.content.res.Resources;

import dagger.internal.Factory;

public final class ResourcesWrapperProvider implements Factory<ParameterVoiceOver> {
  private final javax.inject.Provider<Resources> resourcesProvider;

  public ResourcesWrapperProvider(javax.inject.Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static ResourcesWrapperProvider create(javax.inject.Provider<Resources> resourcesProvider) {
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
