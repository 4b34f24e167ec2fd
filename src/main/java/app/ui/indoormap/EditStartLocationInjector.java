/*
 * Fills eight fields of an IndoorMapEditStartLocationFragment. injectMembers resolves every
 * provider in field order and passes each value to one of the static setters a to h. Those setters
 * assign the fragment's fields directly, so the fields must be visible to this class. No provider
 * is passed through unresolved, so the fragment receives plain values, including two LiveData
 * objects. The static create returns the injector typed as MembersInjector, so callers depend only
 * on that interface.
 */
package app.ui.indoormap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.accessibility2.ContentDescriptionBinder;
import app.mapui.ToolbarDialogLauncher;
import app.mapui.ToolbarDialogLauncherAlt;
import app.state.ThemeColors;

import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationFragment;

import indoormap.view.MapViewProvider;

import tormeza.MapViewSizer;

import dagger.MembersInjector;

public final class EditStartLocationInjector implements MembersInjector<IndoorMapEditStartLocationFragment> {
    private final javax.inject.Provider<ToolbarDialogLauncher> providerProvider;
    private final javax.inject.Provider<ToolbarDialogLauncherAlt> providerProvider2;
    private final javax.inject.Provider<ContentDescriptionBinder> providerProvider3;
    /**
     * Supplies the LiveData<Boolean> that setter d stores as isDark. It differs from
     * themeColorsProvider only in LiveData's type argument, which the compiler checks at every
     * call.
     */
    private final javax.inject.Provider<LiveData<Boolean>> viewModelsProvider;
    private final javax.inject.Provider<MapViewSizer> providerProvider4;
    private final javax.inject.Provider<MapViewProvider> providerProvider5;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> providerProvider6;

    /**
     * The eight providers all have distinct types, so misordered arguments fail to compile rather
     * than filling the wrong field.
     */
    public EditStartLocationInjector(javax.inject.Provider<ToolbarDialogLauncher> providerProvider, javax.inject.Provider<ToolbarDialogLauncherAlt> providerProvider2, javax.inject.Provider<ContentDescriptionBinder> providerProvider3, javax.inject.Provider<LiveData<Boolean>> viewModelsProvider, javax.inject.Provider<MapViewSizer> providerProvider4, javax.inject.Provider<MapViewProvider> providerProvider5, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> providerProvider6) {
        this.providerProvider = providerProvider;
        this.providerProvider2 = providerProvider2;
        this.providerProvider3 = providerProvider3;
        this.viewModelsProvider = viewModelsProvider;
        this.providerProvider4 = providerProvider4;
        this.providerProvider5 = providerProvider5;
        this.themeColorsProvider = themeColorsProvider;
        this.providerProvider6 = providerProvider6;
    }

    public static MembersInjector<IndoorMapEditStartLocationFragment> create(javax.inject.Provider<ToolbarDialogLauncher> providerProvider, javax.inject.Provider<ToolbarDialogLauncherAlt> providerProvider2, javax.inject.Provider<ContentDescriptionBinder> providerProvider3, javax.inject.Provider<LiveData<Boolean>> viewModelsProvider, javax.inject.Provider<MapViewSizer> providerProvider4, javax.inject.Provider<MapViewProvider> providerProvider5, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> providerProvider6) {
        return new EditStartLocationInjector(providerProvider, providerProvider2, providerProvider3, viewModelsProvider, providerProvider4, providerProvider5, themeColorsProvider, providerProvider6);
    }

    @Override
    public void injectMembers(IndoorMapEditStartLocationFragment instance) {
        // Each provider's get is called once per injection, so a fragment injected twice receives
        // whatever the providers return on the second call.
        a(instance, providerProvider.get());
        b(instance, providerProvider2.get());
        c(instance, providerProvider3.get());
        d(instance, viewModelsProvider.get());
        e(instance, providerProvider4.get());
        f(instance, providerProvider5.get());
        g(instance, themeColorsProvider.get());
        h(instance, providerProvider6.get());
    }

    /**
     * Stores the ToolbarDialogLauncher under handleShowDrareVel.
     */
    public static void a(IndoorMapEditStartLocationFragment instance, ToolbarDialogLauncher provider) {
        instance.handleShowDrareVel = provider;
    }

    /**
     * Stores the ToolbarDialogLauncherAlt under handleShowMapLegend.
     */
    public static void b(IndoorMapEditStartLocationFragment instance, ToolbarDialogLauncherAlt provider) {
        instance.handleShowMapLegend = provider;
    }

    /**
     * Stores the ContentDescriptionBinder under indoorMapAccessibilityVoiceOver.
     */
    public static void c(IndoorMapEditStartLocationFragment instance, ContentDescriptionBinder provider) {
        instance.indoorMapAccessibilityVoiceOver = provider;
    }

    /**
     * The parameter named viewModels is the Boolean LiveData, stored as isDark.
     */
    public static void d(IndoorMapEditStartLocationFragment instance, LiveData<Boolean> viewModels) {
        instance.isDark = viewModels;
    }

    /**
     * Stores the MapViewSizer under mapViewDimensionProvider.
     */
    public static void e(IndoorMapEditStartLocationFragment instance, MapViewSizer provider) {
        instance.mapViewDimensionProvider = provider;
    }

    public static void f(IndoorMapEditStartLocationFragment instance, MapViewProvider provider) {
        instance.mapViewProvider = provider;
    }

    public static void g(IndoorMapEditStartLocationFragment instance, LiveData<ThemeColors> themeColors) {
        instance.themeColorsLiveData = themeColors;
    }

    /**
     * Stores the ViewModelProvider.Factory that the fragment holds as viewModelFactory.
     */
    public static void h(IndoorMapEditStartLocationFragment instance, ViewModelProvider.Factory provider) {
        instance.viewModelFactory = provider;
    }
}
