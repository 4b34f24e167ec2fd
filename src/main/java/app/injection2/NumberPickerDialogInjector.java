/*
 * Dagger Android injector contract for NumberPickerDialog; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.favorites.NumberPickerDialog;

public interface NumberPickerDialogInjector extends AndroidInjector<NumberPickerDialog> {

  interface Builder extends AndroidInjector.Factory<NumberPickerDialog> {}
}
