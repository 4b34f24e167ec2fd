package com.zennetec.mobilesky.ui.dynamic_menu.core;

import app.model.di.TabTitleResolver;

/**
 * Creates a new TabStateCalculator from the current title resolver on each get call.
 */
public final class DependencyFactory implements sv.e_2<TabStateCalculator> {
  private final jx.a_2<TabTitleResolver> tabTitleResolver;

  public DependencyFactory(jx.a_2<TabTitleResolver> tabTitleResolver) {
    this.tabTitleResolver = tabTitleResolver;
  }

  @Override
  public TabStateCalculator get() {
    return newInstance(tabTitleResolver.get());
  }

  public static DependencyFactory create(jx.a_2<TabTitleResolver> tabTitleResolver) {
    return new DependencyFactory(tabTitleResolver);
  }

  public static TabStateCalculator newInstance(TabTitleResolver tabTitleResolver) {
    return new TabStateCalculator(tabTitleResolver);
  }
}
