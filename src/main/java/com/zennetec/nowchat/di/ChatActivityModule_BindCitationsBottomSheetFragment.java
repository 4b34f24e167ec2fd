/*
 * Adds a fragment-scoped subcomponent's factory to dagger.android's class-keyed injector map, so a
 * CitationsBottomSheetFragment that asks to be injected gets its own subcomponent.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent that injects a CitationsBottomSheetFragment, as @ContributesAndroidInjector ChatActivityModule.bindCitationsBottomSheetFragment declares it.
 */
@Module(subcomponents = ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindCitationsBottomSheetFragment {
  private ChatActivityModule_BindCitationsBottomSheetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CitationsBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CitationsBottomSheetFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface CitationsBottomSheetFragmentSubcomponent extends AndroidInjector<CitationsBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CitationsBottomSheetFragment> {}
  }
}
