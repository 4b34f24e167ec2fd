/*
 * Builds WaitingForAgentControl objects around an Android Resources object, fetched from the
 * stored provider each time get runs.
 */
package com.zennetec.nowchat.ui.controls.inline;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WaitingForAgentControl_Factory implements Factory<WaitingForAgentControl> {
  private final Provider<Resources> resourcesProvider;

  public WaitingForAgentControl_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public WaitingForAgentControl get() {
    return newInstance(resourcesProvider.get());
  }

  public static WaitingForAgentControl_Factory create(Provider<Resources> resourcesProvider) {
    return new WaitingForAgentControl_Factory(resourcesProvider);
  }

  /**
   * Direct route for callers that already hold a Resources instance; get also ends here after
   * reading the provider.
   */
  public static WaitingForAgentControl newInstance(Resources resources) {
    return new WaitingForAgentControl(resources);
  }
}
