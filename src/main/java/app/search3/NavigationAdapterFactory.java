package app.search3;

import sv.e_2;

/**
 * Each call builds a new adapter, with no sharing between instances.
 */
public final class NavigationAdapterFactory implements e_2<NavigationAdapter> {
  public static NavigationAdapter create() {
    return new NavigationAdapter();
  }
}
