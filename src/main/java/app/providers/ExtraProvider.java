package app.providers;

import sv.e_2;

/**
 * Stateless factory; the shared instance is reused while every get() returns a new
 * TranslationCacheBridge.
 */
public final class ExtraProvider implements e_2<TranslationCacheBridge> {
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
