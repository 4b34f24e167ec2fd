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

/**
 * Static setters that each assign one field on the fragment; they do no null check and no ordering
 * is enforced between them.
 */
public final class EditStartLocationInjector implements MembersInjector<IndoorMapEditStartLocationFragment> {

    public static void a(IndoorMapEditStartLocationFragment instance, ToolbarDialogLauncher provider) {
        instance.handleShowDrareVel = provider;
    }

    public static void b(IndoorMapEditStartLocationFragment instance, ToolbarDialogLauncherAlt provider) {
        instance.handleShowMapLegend = provider;
    }

    public static void c(IndoorMapEditStartLocationFragment instance, ContentDescriptionBinder provider) {
        instance.indoorMapAccessibilityVoiceOver = provider;
    }

    /**
     * The LiveData is stored as given, not its current value, so the fragment sees later dark-mode
     * changes.
     */
    public static void d(IndoorMapEditStartLocationFragment instance, LiveData<Boolean> viewModels) {
        instance.isDark = viewModels;
    }

    public static void e(IndoorMapEditStartLocationFragment instance, MapViewSizer provider) {
        instance.mapViewDimensionProvider = provider;
    }

    public static void f(IndoorMapEditStartLocationFragment instance, MapViewProvider provider) {
        instance.mapViewProvider = provider;
    }

    /**
     * Stores the LiveData itself, so theme color updates reach the fragment after injection.
     */
    public static void g(IndoorMapEditStartLocationFragment instance, LiveData<ThemeColors> themeColors) {
        instance.themeColorsLiveData = themeColors;
    }

    public static void h(IndoorMapEditStartLocationFragment instance, ViewModelProvider.Factory provider) {
        instance.viewModelFactory = provider;
    }
}
