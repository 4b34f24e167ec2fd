package app.docviewer;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import app.theme4.ThemeRepository;

import dagger.MembersInjector;

/**
 * Sets FavoriteDocumentFragment fields; the header LiveData must be set before onViewCreated
 * observes it.
 */
public final class FragmentFieldInjector implements MembersInjector<FavoriteDocumentFragment> {

    public static void injectPresenter(FavoriteDocumentFragment instance, ThemeRepository presenter) {
        instance.presenter = presenter;
    }

    public static void injectHeader(FavoriteDocumentFragment instance, LiveData<ThemeColors> themeColors) {
        instance.titleLiveData = themeColors;
    }
}
