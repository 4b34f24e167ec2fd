package app.di2;

import android.content.Context;

import settings.SettingsStore;

/**
 * Provides a SettingsStore built from whatever Context the provider supplies. Each get builds a
 * new store.
 */
public final class ContextStoreFactory implements sv.e_2<SettingsStore> {
  private final jx.a_2<Context> contextProvider;

  public ContextStoreFactory(jx.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsStore get() {
    return provideInstance(contextProvider.get());
  }

  public static ContextStoreFactory create(jx.a_2<Context> contextProvider) {
    return new ContextStoreFactory(contextProvider);
  }

  public static SettingsStore provideInstance(Context context) {
    // A null store fails here instead of further downstream.
    return sv.j.f(AppModule.createSettingsStore(context));
  }

}
