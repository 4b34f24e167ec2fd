/*
 * Supplies a KeyguardManager from the static AppModule.getKeyguardManager for a Context, with no
 * module instance needed. get() resolves the Context on each call.
 */
package app.di2;

import android.app.KeyguardManager;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyguardManagerProvider implements Factory<KeyguardManager> {
  private final Provider<Context> contextProvider;

  public KeyguardManagerProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static KeyguardManagerProvider create(Provider<Context> contextProvider) {
    return new KeyguardManagerProvider(contextProvider);
  }

  public static KeyguardManager provideKeyguardManager(Context context) {
    // A null from getKeyguardManager becomes a NullPointerException here instead of an injected
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.getKeyguardManager(context));
  }

  @Override
  public KeyguardManager get() {
    return provideKeyguardManager(contextProvider.get());
  }
}
