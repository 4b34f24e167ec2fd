/*
 * Supplies a FragmentManager from a FragmentActivity by calling the static
 * ChatActivityModule.provideFragmentManager, re-reading activityProvider on each get() so the
 * manager comes from whichever activity the provider currently returns.
 */
package com.zennetec.nowchat.di;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<FragmentActivity> activityProvider;

  public ChatActivityModule_ProvideFragmentManagerFactory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(activityProvider.get());
  }

  public static ChatActivityModule_ProvideFragmentManagerFactory create(
      Provider<FragmentActivity> activityProvider) {
    return new ChatActivityModule_ProvideFragmentManagerFactory(activityProvider);
  }

  /**
   * Entry point for both get() and direct callers; checkNotNull rejects a null manager with
   * NullPointerException.
   */
  public static FragmentManager provideFragmentManager(FragmentActivity activity) {
    return Preconditions.checkNotNull(ChatActivityModule.provideFragmentManager(activity));
  }
}
