/*
 * Dagger Android injector contract for FeedbackDialogFragment; its nested Builder factory creates
 * the injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.dialogs.FeedbackDialogFragment;

public interface FeedbackDialogFragmentInjector extends AndroidInjector<FeedbackDialogFragment> {

  interface Builder extends AndroidInjector.Factory<FeedbackDialogFragment> {}
}
