/*
 * Adds a fragment-scoped subcomponent's factory to dagger.android's injector map, so
 * CategoryTopicPickerDialogFragment is injected through its own subcomponent.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent that injects a CategoryTopicPickerDialogFragment, as @ContributesAndroidInjector ChatActivityModule.bindTopicPickerDialogFragment declares it.
 */
@Module(subcomponents = ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindTopicPickerDialogFragment {
  private ChatActivityModule_BindTopicPickerDialogFragment() {}

  /**
   * The key is CategoryTopicPickerDialogFragment even though the module method is named after the
   * topic picker; TopicPickerDialogFragment has a separate entry.
   */
  @Binds
  @IntoMap
  @ClassKey(CategoryTopicPickerDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryTopicPickerDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface CategoryTopicPickerDialogFragmentSubcomponent extends AndroidInjector<CategoryTopicPickerDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryTopicPickerDialogFragment> {}
  }
}
