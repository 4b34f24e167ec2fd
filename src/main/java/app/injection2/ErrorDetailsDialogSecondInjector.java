/*
 * A second injector contract for ErrorDetailsDialog, with its own Builder factory that creates it.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.error.ErrorDetailsDialog;

public interface ErrorDetailsDialogSecondInjector extends AndroidInjector<ErrorDetailsDialog> {

  interface Builder extends AndroidInjector.Factory<ErrorDetailsDialog> {}
}
