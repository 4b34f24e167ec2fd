package app.photo.picker;

import android.app.Application;

import jx.a_2;

import sv.e_2;

/**
 * Each get() builds a new SignaturePadState from the Application the provider returns; nothing is
 * cached.
 */
public final class PhotoPickerViewModelFactory implements e_2<SignaturePadState> {
    private final a_2<Application> application;

    public PhotoPickerViewModelFactory(a_2<Application> provider) {
        this.application = provider;
    }

    public static PhotoPickerViewModelFactory create(a_2<Application> provider) {
        return new PhotoPickerViewModelFactory(provider);
    }

    public static SignaturePadState newInstance(Application application) {
        return new SignaturePadState(application);
    }

    @Override
    public SignaturePadState get() {
        return newInstance(this.application.get());
    }
}
