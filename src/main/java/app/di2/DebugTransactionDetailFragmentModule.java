/*
 * dagger.android injector for DebugDrawerTransactionDetailFragment; the nested Builder, an
 * AndroidInjector.Factory, creates one injector per fragment instance.
 */
package app.di2;

import com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment;
import dagger.android.AndroidInjector;

public interface DebugTransactionDetailFragmentModule extends AndroidInjector<DebugDrawerTransactionDetailFragment> {
    interface Builder extends AndroidInjector.Factory<DebugDrawerTransactionDetailFragment> {
    }
}
