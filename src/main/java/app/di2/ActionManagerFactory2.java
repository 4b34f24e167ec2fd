/*
 * Supplies an ActionManager for a TabsActivity by delegating to TabsActionManagerProvider and
 * rejecting a null result through Dagger's Preconditions check.
 */
package app.di2;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.utils.ActionManager;
import dagger.internal.Preconditions;

public final class ActionManagerFactory2 {
  public static ActionManager provideActionManager(TabsActivity activity) {
    return Preconditions.checkNotNull(AppModuleFactories.TabsActionManagerProvider.provideActionManager(activity));
  }
}
