/*
 * Dagger Android injector contract for ErrorDetailsDialog; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.error.ErrorDetailsDialog;

public interface ErrorDetailsDialogInjector extends AndroidInjector<ErrorDetailsDialog> {

  interface Builder extends AndroidInjector.Factory<ErrorDetailsDialog> {}
}
