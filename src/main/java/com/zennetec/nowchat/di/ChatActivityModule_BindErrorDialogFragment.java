/*
 * Adds a fragment-scoped subcomponent's factory to dagger.android's class-keyed injector map, so
 * an ErrorDialogFragment that asks to be injected gets its own subcomponent.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.ErrorDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent that injects a ErrorDialogFragment, as @ContributesAndroidInjector ChatActivityModule.bindErrorDialogFragment declares it.
 */
@Module(subcomponents = ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindErrorDialogFragment {
  private ChatActivityModule_BindErrorDialogFragment() {}

  /**
   * A second entry under this class key would fail the Dagger build as a duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(ErrorDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ErrorDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ErrorDialogFragmentSubcomponent extends AndroidInjector<ErrorDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ErrorDialogFragment> {}
  }
}
