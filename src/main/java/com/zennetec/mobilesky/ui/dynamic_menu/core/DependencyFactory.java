/*
 * Builds a new TabStateCalculator on each get() from whatever TabTitleResolver the injected
 * provider yields at that call; create wraps a provider into this factory, and newInstance builds
 * the calculator directly from an already-resolved resolver.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import app.model.di.TabTitleResolver;

public final class DependencyFactory implements dagger.internal.Factory<TabStateCalculator> {
  private final javax.inject.Provider<TabTitleResolver> tabTitleResolver;

  public DependencyFactory(javax.inject.Provider<TabTitleResolver> tabTitleResolver) {
    this.tabTitleResolver = tabTitleResolver;
  }

  @Override
  public TabStateCalculator get() {
    return newInstance(tabTitleResolver.get());
  }

  public static DependencyFactory create(javax.inject.Provider<TabTitleResolver> tabTitleResolver) {
    return new DependencyFactory(tabTitleResolver);
  }

  public static TabStateCalculator newInstance(TabTitleResolver tabTitleResolver) {
    return new TabStateCalculator(tabTitleResolver);
  }
}
