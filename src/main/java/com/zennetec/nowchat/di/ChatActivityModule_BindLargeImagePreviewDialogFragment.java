/*
 * Adds a fragment-scoped subcomponent's factory to dagger.android's class-keyed injector map, so a
 * LargeImagePreviewDialogFragment that asks to be injected gets its own subcomponent.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent that injects a LargeImagePreviewDialogFragment, as @ContributesAndroidInjector ChatActivityModule.bindLargeImagePreviewDialogFragment declares it.
 */
@Module(subcomponents = ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindLargeImagePreviewDialogFragment {
  private ChatActivityModule_BindLargeImagePreviewDialogFragment() {}

  /**
   * Lookup matches the exact class in this key, so a subclass of the dialog would find no factory
   * here.
   */
  @Binds
  @IntoMap
  @ClassKey(LargeImagePreviewDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LargeImagePreviewDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface LargeImagePreviewDialogFragmentSubcomponent extends AndroidInjector<LargeImagePreviewDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LargeImagePreviewDialogFragment> {}
  }
}
