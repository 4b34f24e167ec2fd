/*
 * Dagger-Android injector for ParamsActivity, with a nested factory interface for building that
 * injector.
 */
package app.di2;

import com.zennetec.mobilesky.ui.params.ParamsActivity;
import dagger.android.AndroidInjector;

public interface ParamsActivityInjector extends AndroidInjector<ParamsActivity> {

    interface ParamsActivityBuilder extends AndroidInjector.Factory<ParamsActivity> {
    }
}
