/*
 * Obtains the ClipboardManager from a Context supplied by its provider, delegating the lookup to
 * ApplicationModule.INSTANCE.provideClipboardManager.
 */
package com.zennetec.nowchat.di;

import android.content.ClipboardManager;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideClipboardManagerFactory implements Factory<ClipboardManager> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideClipboardManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipboardManager get() {
    // The Context is resolved through the injected provider at call time, so whoever passed that
    // provider to create() decides which Context is used.
    return provideClipboardManager(contextProvider.get());
  }

  public static ApplicationModule_ProvideClipboardManagerFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideClipboardManagerFactory(contextProvider);
  }

  public static ClipboardManager provideClipboardManager(Context context) {
    // A null manager triggers an exception here.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideClipboardManager(context));
  }
}
