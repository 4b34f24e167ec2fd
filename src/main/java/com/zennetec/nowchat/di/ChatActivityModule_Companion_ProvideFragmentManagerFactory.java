/*
 * Supplies a FragmentManager by taking a FragmentActivity from activityProvider and calling
 * ChatActivityModule.Companion.provideFragmentManager with it; each get() call repeats the lookup.
 */
package com.zennetec.nowchat.di;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatActivityModule_Companion_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<FragmentActivity> activityProvider;

  public ChatActivityModule_Companion_ProvideFragmentManagerFactory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(activityProvider.get());
  }

  public static ChatActivityModule_Companion_ProvideFragmentManagerFactory create(
      Provider<FragmentActivity> activityProvider) {
    return new ChatActivityModule_Companion_ProvideFragmentManagerFactory(activityProvider);
  }

  /**
   * Goes through the Companion object, unlike the sibling factory that calls a static
   * ChatActivityModule.provideFragmentManager; a null result throws NullPointerException before it
   * can reach an injection site.
   */
  public static FragmentManager provideFragmentManager(FragmentActivity activity) {
    return Preconditions.checkNotNull(ChatActivityModule.Companion.provideFragmentManager(activity));
  }
}
