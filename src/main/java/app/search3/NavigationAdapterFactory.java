/*
 * Builds a new NavigationAdapter for Dagger on every call to create or get.
 */
package app.search3;

import dagger.internal.Factory;

public final class NavigationAdapterFactory implements Factory<NavigationAdapter> {
  public static NavigationAdapter create() {
    return new NavigationAdapter();
  }

  @Override
  public NavigationAdapter get() {
    return create();
  }
}
