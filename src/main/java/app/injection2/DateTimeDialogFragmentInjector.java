/*
 * Dagger Android injector contract for DateTimeDialogFragment; its nested Builder factory creates
 * the injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.picker.DateTimeDialogFragment;

public interface DateTimeDialogFragmentInjector extends AndroidInjector<DateTimeDialogFragment> {

  interface Builder extends AndroidInjector.Factory<DateTimeDialogFragment> {}
}
