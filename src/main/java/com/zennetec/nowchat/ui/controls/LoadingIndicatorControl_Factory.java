/*
 * Produces LoadingIndicatorControl instances for Dagger from a ProgressViewBuilderFactory provider
 * and a Resources provider. get() reads both, builder factory first, and newInstance passes them
 * to the constructor, giving a new control per call.
 */
package com.zennetec.nowchat.ui.controls;

import android.content.res.Resources;

import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoadingIndicatorControl_Factory implements Factory<LoadingIndicatorControl> {
  private final Provider<ProgressViewBuilderFactory> progressViewFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  public LoadingIndicatorControl_Factory(
      Provider<ProgressViewBuilderFactory> progressViewFactoryProvider,
      Provider<Resources> resourcesProvider) {
    this.progressViewFactoryProvider = progressViewFactoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LoadingIndicatorControl get() {
    // If the ProgressViewBuilderFactory provider throws, Resources is never requested, because
    // arguments are evaluated left to right.
    return newInstance(progressViewFactoryProvider.get(), resourcesProvider.get());
  }

  public static LoadingIndicatorControl_Factory create(
      Provider<ProgressViewBuilderFactory> progressViewFactoryProvider,
      Provider<Resources> resourcesProvider) {
    return new LoadingIndicatorControl_Factory(progressViewFactoryProvider, resourcesProvider);
  }

  /**
   * Builds the control straight from resolved values without any Provider.
   */
  public static LoadingIndicatorControl newInstance(
      ProgressViewBuilderFactory progressViewFactory, Resources resources) {
    return new LoadingIndicatorControl(progressViewFactory, resources);
  }
}
