/*
 * Dagger factory that creates a SignaturePadState view model from the Application supplied by its
 * provider.
 */
package app.photo.picker;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PhotoPickerViewModelFactory implements Factory<SignaturePadState> {
    private final Provider<Application> application;

    public PhotoPickerViewModelFactory(Provider<Application> provider) {
        this.application = provider;
    }

    public static PhotoPickerViewModelFactory create(Provider<Application> provider) {
        return new PhotoPickerViewModelFactory(provider);
    }

    public static SignaturePadState newInstance(Application application) {
        return new SignaturePadState(application);
    }

    @Override
    public SignaturePadState get() {
        // Each call builds a new SignaturePadState; no instance is cached.
        return newInstance(this.application.get());
    }
}
