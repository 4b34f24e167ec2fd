/*
 * Produces PickerAnchoredButtonsControl instances for Dagger: each get() resolves the
 * ThemingManager provider and then the ListPickerRepo provider and hands both to newInstance,
 * which calls the constructor. Every call therefore returns a new control whose dependencies are
 * whatever the providers give.
 */
package com.zennetec.nowchat.ui.controls;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.ListPickerRepo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PickerAnchoredButtonsControl_Factory implements Factory<PickerAnchoredButtonsControl> {
  private final Provider<ThemingManager> themingManagerProvider;
  private final Provider<ListPickerRepo> listPickerRepoProvider;

  /**
   * Keeps the providers unresolved; nothing is requested from them until get().
   */
  public PickerAnchoredButtonsControl_Factory(Provider<ThemingManager> themingManagerProvider,
                                              Provider<ListPickerRepo> listPickerRepoProvider) {
    this.themingManagerProvider = themingManagerProvider;
    this.listPickerRepoProvider = listPickerRepoProvider;
  }

  @Override
  public PickerAnchoredButtonsControl get() {
    return newInstance(themingManagerProvider.get(), listPickerRepoProvider.get());
  }

  public static PickerAnchoredButtonsControl_Factory create(
          Provider<ThemingManager> themingManagerProvider,
          Provider<ListPickerRepo> listPickerRepoProvider) {
    return new PickerAnchoredButtonsControl_Factory(themingManagerProvider,
            listPickerRepoProvider);
  }

  /**
   * Uses the same argument order as get() and the PickerAnchoredButtonsControl constructor; a
   * constructor change has to be mirrored here, in get(), and in create.
   */
  public static PickerAnchoredButtonsControl newInstance(ThemingManager themingManager,
                                                         ListPickerRepo listPickerRepo) {
    return new PickerAnchoredButtonsControl(themingManager, listPickerRepo);
  }
}
