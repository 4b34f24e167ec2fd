/*
 * Lets Dagger Android inject members into the dialog fragment nested in OfflineNagController; the
 * Builder is the AndroidInjector.Factory producing injector instances.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import offline2.OfflineNagController;

/**
 * Injector for the nested OfflineNagController.NagDialogFragment type.
 */
public interface NagDialogFragmentInjector extends AndroidInjector<OfflineNagController.NagDialogFragment> {

  interface Builder extends AndroidInjector.Factory<OfflineNagController.NagDialogFragment> {}
}
