/*
 * Adds a fragment-scoped subcomponent's factory to dagger.android's injector map, so the themeable
 * time picker dialog is injected through its own subcomponent.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent that injects a ThemeableTimePickerDialogFragment, as @ContributesAndroidInjector ChatActivityModule.bindTimePickerFragment declares it.
 */
@Module(subcomponents = ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindTimePickerFragment {
  private ChatActivityModule_BindTimePickerFragment() {}

  /**
   * The key is the fragment class ThemeableTimePickerDialogFragment, not the module method's name,
   * and the injector map is looked up by that class.
   */
  @Binds
  @IntoMap
  @ClassKey(ThemeableTimePickerDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ThemeableTimePickerDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ThemeableTimePickerDialogFragmentSubcomponent extends AndroidInjector<ThemeableTimePickerDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThemeableTimePickerDialogFragment> {}
  }
}
