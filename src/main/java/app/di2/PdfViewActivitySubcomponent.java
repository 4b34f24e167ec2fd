/*
 * Subcomponent contract that injects PdfViewActivity; its nested factory creates one per activity
 * instance.
 */
package app.di2;

import com.zennetec.mobilesky.ui.core.activity.PdfViewActivity;

import dagger.android.AndroidInjector;

public interface PdfViewActivitySubcomponent extends AndroidInjector<PdfViewActivity> {
    interface Builder extends AndroidInjector.Factory<PdfViewActivity> {}
}
