/*
 * Contributes to Dagger a subcomponent for PermissionsActivity. The subcomponent extends
 * AndroidInjector<PermissionsActivity>, so its inject method fills that activity's injected
 * members, and the bound Factory creates one subcomponent per instance passed to create; the
 * @IntoMap @ClassKey binding makes that Factory findable by PermissionsActivity.class.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.PermissionsActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent that injects a PermissionsActivity, as @ContributesAndroidInjector ActivityBuilder.bindPermissionsActivity declares it.
 */
@Module(subcomponents = ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPermissionsActivity {
  private ActivityBuilder_BindPermissionsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PermissionsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PermissionsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PermissionsActivitySubcomponent extends AndroidInjector<PermissionsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PermissionsActivity> {}
  }
}
