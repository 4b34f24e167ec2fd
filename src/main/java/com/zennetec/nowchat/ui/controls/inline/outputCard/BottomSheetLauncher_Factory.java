/*
 * Builds BottomSheetLauncher objects for Dagger from a Moshi instance and a Fragment. get() draws
 * both values and newInstance passes them to the launcher's constructor, producing a new launcher
 * on each call.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import androidx.fragment.app.Fragment;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BottomSheetLauncher_Factory implements Factory<BottomSheetLauncher> {
  private final Provider<Moshi> moshiProvider;

  /**
   * The Fragment is resolved each time get() runs, so the launcher is tied to whichever fragment
   * the graph supplies at that moment.
   */
  private final Provider<Fragment> fragmentProvider;

  public BottomSheetLauncher_Factory(
      Provider<Moshi> moshiProvider, Provider<Fragment> fragmentProvider) {
    this.moshiProvider = moshiProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BottomSheetLauncher get() {
    return newInstance(moshiProvider.get(), fragmentProvider.get());
  }

  public static BottomSheetLauncher_Factory create(
      Provider<Moshi> moshiProvider, Provider<Fragment> fragmentProvider) {
    return new BottomSheetLauncher_Factory(moshiProvider, fragmentProvider);
  }

  public static BottomSheetLauncher newInstance(Moshi moshi, Fragment fragment) {
    return new BottomSheetLauncher(moshi, fragment);
  }
}
