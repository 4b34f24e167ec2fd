/*
 * Dagger Android injector contract for EnvironmentEditDialog; its nested Builder factory creates
 * the injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.dialogs.EnvironmentEditDialog;

public interface EnvironmentEditDialogInjector extends AndroidInjector<EnvironmentEditDialog> {

  interface Builder extends AndroidInjector.Factory<EnvironmentEditDialog> {}
}
