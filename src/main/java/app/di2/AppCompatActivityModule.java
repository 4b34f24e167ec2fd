/*
 * dagger.android injector for ValueRequest; the nested Builder creates one injector per given
 * instance.
 */
package app.di2;

import app.environments.ValueRequest;
import dagger.android.AndroidInjector;

public interface AppCompatActivityModule extends AndroidInjector<ValueRequest> {
    interface Builder extends AndroidInjector.Factory<ValueRequest> {
    }
}
