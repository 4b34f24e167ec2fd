/*
 * Registers with Dagger a subcomponent that injects OptionSelectView: its Factory is bound into
 * the class-keyed map of AndroidInjector factories under OptionSelectView.class, so the injector
 * that serves that map can create the subcomponent for a given instance and inject its members.
 * The private constructor keeps the abstract module from being instantiated.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.views.OptionSelectView;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent that injects a OptionSelectView, as @ContributesAndroidInjector ActivityBuilder.bindOptionSelectView declares it.
 */
@Module(subcomponents = ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.class)
public abstract class ActivityBuilder_BindOptionSelectView {
  private ActivityBuilder_BindOptionSelectView() {}

  @Binds
  @IntoMap
  @ClassKey(OptionSelectView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OptionSelectViewSubcomponent.Factory builder);

  @Subcomponent
  public interface OptionSelectViewSubcomponent extends AndroidInjector<OptionSelectView> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OptionSelectView> {}
  }
}
