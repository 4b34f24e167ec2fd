/*
 * Dagger MembersInjector for FavoriteDocumentFragment that sets presenter from a ThemeRepository
 * provider and titleLiveData from a LiveData<ThemeColors> provider. Each injectMembers call takes
 * one value from each provider. titleLiveData is observed in onViewCreated and handed to the menu
 * controller, so this injection must happen before the view is created. The inherited fields of
 * DocumentBaseFragment are set separately by DocumentMembersInjector.
 */
package app.docviewer;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import app.theme4.ThemeRepository;

import dagger.MembersInjector;

public final class FragmentFieldInjector implements MembersInjector<FavoriteDocumentFragment> {
    private final javax.inject.Provider<ThemeRepository> presenterProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;

    public FragmentFieldInjector(javax.inject.Provider<ThemeRepository> presenterProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider) {
        this.presenterProvider = presenterProvider;
        this.themeColorsProvider = themeColorsProvider;
    }

    public static MembersInjector<FavoriteDocumentFragment> create(javax.inject.Provider<ThemeRepository> presenterProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider) {
        return new FragmentFieldInjector(presenterProvider, themeColorsProvider);
    }

    @Override
    public void injectMembers(FavoriteDocumentFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectHeader(instance, themeColorsProvider.get());
    }

    public static void injectPresenter(FavoriteDocumentFragment instance, ThemeRepository presenter) {
        instance.presenter = presenter;
    }

    /**
     * Writes titleLiveData, the LiveData whose emissions trigger onTitleChanged.
     */
    public static void injectHeader(FavoriteDocumentFragment instance, LiveData<ThemeColors> themeColors) {
        instance.titleLiveData = themeColors;
    }
}
