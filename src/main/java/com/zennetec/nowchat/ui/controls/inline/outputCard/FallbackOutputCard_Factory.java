/*
 * Builds FallbackOutputCard objects for Dagger from Android Resources. get() reads the resources
 * provider and newInstance passes the value to the card's constructor, so each call makes a new
 * card.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FallbackOutputCard_Factory implements Factory<FallbackOutputCard> {
  /**
   * This is the only dependency; the card gets Resources, not a Context.
   */
  private final Provider<Resources> resourcesProvider;

  public FallbackOutputCard_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public FallbackOutputCard get() {
    return newInstance(resourcesProvider.get());
  }

  public static FallbackOutputCard_Factory create(Provider<Resources> resourcesProvider) {
    return new FallbackOutputCard_Factory(resourcesProvider);
  }

  public static FallbackOutputCard newInstance(Resources resources) {
    return new FallbackOutputCard(resources);
  }
}
