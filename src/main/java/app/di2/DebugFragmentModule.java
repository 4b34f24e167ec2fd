/*
 * dagger.android injector for RedirectDialogFragment; the Builder creates one per fragment
 * instance.
 */
package app.di2;

import app.allowlist.RedirectDialogFragment;
import dagger.android.AndroidInjector;

public interface DebugFragmentModule extends AndroidInjector<RedirectDialogFragment> {
    interface Builder extends AndroidInjector.Factory<RedirectDialogFragment> {
    }
}
