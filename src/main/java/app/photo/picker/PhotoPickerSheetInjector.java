package app.photo.picker;

import androidx.lifecycle.LiveData;

import state.ThemeColors;

import dagger.MembersInjector;

/**
 * Static setters that fill the sheet's package-private fields; they must run before onCreateDialog
 * reads them.
 */
public final class PhotoPickerSheetInjector implements MembersInjector<PhotoPickerSheet> {
    public static void injectIsLoading(PhotoPickerSheet photoPickerSheet, LiveData<Boolean> liveData) {
        photoPickerSheet.isLoading = liveData;
    }

    public static void injectViewState(PhotoPickerSheet photoPickerSheet, ThemeColors themeColors) {
        photoPickerSheet.viewState = themeColors;
    }
}
