package app.injection2;

import dagger.android.AndroidInjector;
import nag.NagDialog;

/**
 * Injector for the nested NagDialog.NagDialogFragment type.
 */
public interface NagDialogFragmentInjector extends AndroidInjector<NagDialog.NagDialogFragment> {

  interface Builder extends AndroidInjector.Factory<NagDialog.NagDialogFragment> {}
}
