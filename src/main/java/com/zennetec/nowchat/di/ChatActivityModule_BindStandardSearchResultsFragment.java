/*
 * Adds a fragment-scoped subcomponent's factory to dagger.android's class-keyed injector map, so a
 * StandardSearchResultsFragment that asks to be injected gets its own subcomponent.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.search.StandardSearchResultsFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent that injects a StandardSearchResultsFragment, as @ContributesAndroidInjector ChatActivityModule.bindStandardSearchResultsFragment declares it.
 */
@Module(subcomponents = ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindStandardSearchResultsFragment {
  private ChatActivityModule_BindStandardSearchResultsFragment() {}

  /**
   * Another entry under this class key in the same component would fail the Dagger build as a
   * duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(StandardSearchResultsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StandardSearchResultsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface StandardSearchResultsFragmentSubcomponent extends AndroidInjector<StandardSearchResultsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StandardSearchResultsFragment> {}
  }
}
