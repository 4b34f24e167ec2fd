/*
 * Builds an AllowedAppResolver from a Context: get() pulls the Context from its Provider and hands
 * it to provideInstance, which constructs a new resolver on every call with no caching here.
 */
package app.allowlist;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextProvider implements Factory<AllowedAppResolver> {
  private final Provider<Context> contextProvider;

  public ContextProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextProvider create(Provider<Context> contextProvider) {
    return new ContextProvider(contextProvider);
  }

  public static AllowedAppResolver provideInstance(Context context) {
    return new AllowedAppResolver(context);
  }

  @Override
  public AllowedAppResolver get() {
    return provideInstance(contextProvider.get());
  }
}
