/*
 * Dagger members injector that fills the two package-visible fields of PhotoPickerSheet. It
 * assigns the loading LiveData to isLoading and the ThemeColors to viewState. The static inject
 * methods also let callers set each field on its own.
 */
package app.photo.picker;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import dagger.MembersInjector;

public final class PhotoPickerSheetInjector implements MembersInjector<PhotoPickerSheet> {
    private final javax.inject.Provider<LiveData<Boolean>> liveDataProvider;
    private final javax.inject.Provider<ThemeColors> themeColorsProvider;

    public PhotoPickerSheetInjector(javax.inject.Provider<LiveData<Boolean>> liveDataProvider, javax.inject.Provider<ThemeColors> themeColorsProvider) {
        this.liveDataProvider = liveDataProvider;
        this.themeColorsProvider = themeColorsProvider;
    }

    public static MembersInjector<PhotoPickerSheet> create(javax.inject.Provider<LiveData<Boolean>> liveDataProvider, javax.inject.Provider<ThemeColors> themeColorsProvider) {
        return new PhotoPickerSheetInjector(liveDataProvider, themeColorsProvider);
    }

    @Override
    public void injectMembers(PhotoPickerSheet instance) {
        // Each provider is resolved at injection time, so the sheet holds the values current at
        // that moment, not the providers themselves.
        injectIsLoading(instance, liveDataProvider.get());
        injectViewState(instance, themeColorsProvider.get());
    }

    public static void injectIsLoading(PhotoPickerSheet photoPickerSheet, LiveData<Boolean> liveData) {
        photoPickerSheet.isLoading = liveData;
    }

    public static void injectViewState(PhotoPickerSheet photoPickerSheet, ThemeColors themeColors) {
        photoPickerSheet.viewState = themeColors;
    }
}
