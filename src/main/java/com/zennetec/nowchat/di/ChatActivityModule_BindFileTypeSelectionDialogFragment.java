/*
 * Adds a fragment-scoped subcomponent's factory to dagger.android's class-keyed injector map, so a
 * FileTypeSelectionDialogFragment that asks to be injected gets its own subcomponent.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.views.FileTypeSelectionDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent that injects a FileTypeSelectionDialogFragment, as @ContributesAndroidInjector ChatActivityModule.bindFileTypeSelectionDialogFragment declares it.
 */
@Module(subcomponents = ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindFileTypeSelectionDialogFragment {
  private ChatActivityModule_BindFileTypeSelectionDialogFragment() {}

  /**
   * The map key is the dialog's class, so only that exact class resolves here and a subclass needs
   * its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(FileTypeSelectionDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FileTypeSelectionDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface FileTypeSelectionDialogFragmentSubcomponent extends AndroidInjector<FileTypeSelectionDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FileTypeSelectionDialogFragment> {}
  }
}
