/*
 * Subcomponent contract that injects PreviewMediaActivity; its nested factory creates one per
 * activity instance.
 */
package app.di2;

import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;

import dagger.android.AndroidInjector;

public interface PreviewMediaActivitySubcomponent extends AndroidInjector<PreviewMediaActivity> {
    interface Builder extends AndroidInjector.Factory<PreviewMediaActivity> {
    }
}
