/*
 * Dagger Android injector contract for DateDialogFragment; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.picker.DateDialogFragment;

public interface DateDialogFragmentInjector extends AndroidInjector<DateDialogFragment> {

  interface Builder extends AndroidInjector.Factory<DateDialogFragment> {}
}
