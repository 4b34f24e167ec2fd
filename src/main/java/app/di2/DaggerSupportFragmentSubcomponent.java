package app.di2;

import dagger.android.AndroidInjector;
import support.DaggerSupportFragment;

/**
 * Injector used to fill the fields of a DaggerSupportFragment.
 */
public interface DaggerSupportFragmentSubcomponent extends AndroidInjector<DaggerSupportFragment>
{
    public interface Builder extends AndroidInjector.Factory<DaggerSupportFragment> { }
}
