/*
 * Declares a Dagger module that registers a subcomponent for injecting ChatActivity: the @Binds
 * @IntoMap @ClassKey method places the subcomponent's Factory into the map of injector factories
 * keyed by ChatActivity.class, from which dagger.android picks the injector for an activity of
 * that class.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.ChatActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent that injects a ChatActivity, as @ContributesAndroidInjector ActivityBuilder.bindChatActivity declares it.
 */
@Module(subcomponents = ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.class)
public abstract class ActivityBuilder_BindChatActivity {
  private ActivityBuilder_BindChatActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ChatActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatActivity> {}
  }
}
