/*
 * Dagger Android injector for ImageUploadActivity. Its Builder creates one injector per activity
 * instance to perform members injection.
 */
package app.di2;

import com.zennetec.mobilesky.ui.image_recognition.ImageUploadActivity;

import dagger.android.AndroidInjector;

public interface ImageUploadSubcomponent extends AndroidInjector<ImageUploadActivity> {

    interface Builder extends AndroidInjector.Factory<ImageUploadActivity> {}
}
