/*
 * Adds a fragment-scoped subcomponent's factory to dagger.android's injector map, so
 * TopicPickerDialogFragment is injected through its own subcomponent.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent that injects a TopicPickerDialogFragment, as @ContributesAndroidInjector ChatActivityModule.bindSingleCategoryTopicPickerDialogFragment declares it.
 */
@Module(subcomponents = ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment {
  private ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment() {}

  /**
   * The key is TopicPickerDialogFragment, not the single-category name of the module method;
   * CategoryTopicPickerDialogFragment has a separate entry of its own.
   */
  @Binds
  @IntoMap
  @ClassKey(TopicPickerDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TopicPickerDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface TopicPickerDialogFragmentSubcomponent extends AndroidInjector<TopicPickerDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TopicPickerDialogFragment> {}
  }
}
