/*
 * Adds a fragment-scoped subcomponent's factory to dagger.android's injector map, so the themeable
 * date picker dialog is injected through its own subcomponent.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent that injects a ThemeableDatePickerDialogFragment, as @ContributesAndroidInjector ChatActivityModule.bindDatePickerFragment declares it.
 */
@Module(subcomponents = ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindDatePickerFragment {
  private ChatActivityModule_BindDatePickerFragment() {}

  /**
   * The key is the fragment class ThemeableDatePickerDialogFragment, not the module method's name,
   * and the injector map is looked up by that class.
   */
  @Binds
  @IntoMap
  @ClassKey(ThemeableDatePickerDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ThemeableDatePickerDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ThemeableDatePickerDialogFragmentSubcomponent extends AndroidInjector<ThemeableDatePickerDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThemeableDatePickerDialogFragment> {}
  }
}
