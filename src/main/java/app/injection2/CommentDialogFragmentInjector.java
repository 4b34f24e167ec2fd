/*
 * Dagger Android injector contract for CommentDialogFragment; its nested Builder factory creates
 * the injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.parameter.ui2.CommentDialogFragment;

public interface CommentDialogFragmentInjector extends AndroidInjector<CommentDialogFragment> {

  interface Builder extends AndroidInjector.Factory<CommentDialogFragment> {}
}
