/*
 * Adds a fragment-scoped subcomponent's factory to dagger.android's class-keyed injector map, so a
 * FullScreenCarouselFragment that asks to be injected gets its own subcomponent.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent that injects a FullScreenCarouselFragment, as @ContributesAndroidInjector ChatActivityModule.bindFullScreenCarouselFragment declares it.
 */
@Module(subcomponents = ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindFullScreenCarouselFragment {
  private ChatActivityModule_BindFullScreenCarouselFragment() {}

  /**
   * Another entry under this class key in the same component would fail the Dagger build as a
   * duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(FullScreenCarouselFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FullScreenCarouselFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface FullScreenCarouselFragmentSubcomponent extends AndroidInjector<FullScreenCarouselFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FullScreenCarouselFragment> {}
  }
}
