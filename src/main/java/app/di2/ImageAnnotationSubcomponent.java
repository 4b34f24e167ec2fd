/*
 * Dagger Android injector for ImageAnnotationActivity. Its Builder creates one injector per
 * activity instance to perform members injection.
 */
package app.di2;

import com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity;

import dagger.android.AndroidInjector;

public interface ImageAnnotationSubcomponent extends AndroidInjector<ImageAnnotationActivity> {

    interface Builder extends AndroidInjector.Factory<ImageAnnotationActivity> {}
}
