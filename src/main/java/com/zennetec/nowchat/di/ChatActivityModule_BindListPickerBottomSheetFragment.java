/*
 * Adds a fragment-scoped subcomponent's factory to dagger.android's class-keyed injector map, so a
 * ListPickerBottomSheetFragment that asks to be injected gets its own subcomponent.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent that injects a ListPickerBottomSheetFragment, as @ContributesAndroidInjector ChatActivityModule.bindListPickerBottomSheetFragment declares it.
 */
@Module(subcomponents = ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindListPickerBottomSheetFragment {
  private ChatActivityModule_BindListPickerBottomSheetFragment() {}

  /**
   * A second entry under this class key would fail the Dagger build as a duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(ListPickerBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListPickerBottomSheetFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ListPickerBottomSheetFragmentSubcomponent extends AndroidInjector<ListPickerBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListPickerBottomSheetFragment> {}
  }
}
