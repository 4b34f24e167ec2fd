/*
 * A second injector contract for CommentDialogFragment, with its own nested Builder factory that
 * creates it.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.parameter.ui2.CommentDialogFragment;

public interface CommentDialogFragmentSecondInjector extends AndroidInjector<CommentDialogFragment> {

  interface Builder extends AndroidInjector.Factory<CommentDialogFragment> {}
}
