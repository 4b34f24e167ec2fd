/*
 * Dagger-Android injector for LabelChipsFragment, with a nested factory interface for creating it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import app.ui2.LabelChipsFragment;

public interface FragmentInjector extends AndroidInjector<LabelChipsFragment> {

    interface FragmentBuilder extends AndroidInjector.Factory<LabelChipsFragment> {
    }
}
