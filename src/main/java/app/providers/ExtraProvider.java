/*
 * Stateless Dagger factory for TranslationCacheBridge; instance() returns one shared factory from
 * the holder class, and each get() constructs a new bridge.
 */
package app.providers;

import dagger.internal.Factory;

public final class ExtraProvider implements Factory<TranslationCacheBridge> {
  public static ExtraProvider instance() {
    return ExtraProvider.InstanceHolder.instance;
  }

  public static TranslationCacheBridge newInstance() {
    return new TranslationCacheBridge();
  }

  @Override
  public TranslationCacheBridge get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final ExtraProvider instance = new ExtraProvider();
  }
}
