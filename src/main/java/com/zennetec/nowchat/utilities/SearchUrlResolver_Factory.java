/*
 * Supplies SearchUrlResolver, which takes no dependencies, so the factory holds no state and one
 * shared factory serves every caller.
 */
package com.zennetec.nowchat.utilities;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SearchUrlResolver_Factory implements Factory<SearchUrlResolver> {
  @Override
  public SearchUrlResolver get() {
    return newInstance();
  }

  // Always returns the same factory object from InstanceHolder, while get() still builds a new
  // resolver on each call.
  public static SearchUrlResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchUrlResolver newInstance() {
    return new SearchUrlResolver();
  }

  // INSTANCE is created when the holder class is first initialised, giving lazy, thread-safe
  // creation through JVM class initialisation.
  private static final class InstanceHolder {
    private static final SearchUrlResolver_Factory INSTANCE = new SearchUrlResolver_Factory();
  }
}
