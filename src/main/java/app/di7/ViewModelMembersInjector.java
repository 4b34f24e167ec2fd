package app.di7;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.accessibility2.BottomSheetDescriptionMapper;
import app.accessibility2.ContentDescriptionBinder;
import app.accessibility2.TopSheetDescriptionMapper;
import app.mapui.ToolbarDialogLauncher;
import app.mapui.ToolbarDialogLauncherAlt;
import app.state.ThemeColors;
import bottomsheet.BottomSheetViewManager;
import indoormap.IndoorMapFragmentLifecycleListener;
import indoormap.view.MapViewProvider;
import dagger.MembersInjector;
import map.logging.MapEventHandler;
import topsheet.TopSheetViewManager;

/**
 * Static setters that assign injected fields of IndoorMapFentelinFragment. Each one writes the
 * field named in its body; the method name is not a guide to what it sets.
 */
public final class ViewModelMembersInjector implements MembersInjector<IndoorMapFentelinFragment> {
  public static void setNavigator(IndoorMapFentelinFragment instance,
      BottomSheetViewManager bottomSheetViewManager) {
    // Plain field assignment with no null check, so a null argument is stored as is.
    instance.bottomSheetViewManager = bottomSheetViewManager;
  }

  public static void setRouter(IndoorMapFentelinFragment instance,
      ToolbarDialogLauncher showDrareVelUseCase) {
    instance.showDrareVelUseCase = showDrareVelUseCase;
  }

  public static void setSessionStore(IndoorMapFentelinFragment instance,
      ToolbarDialogLauncherAlt showMapLegendUseCase) {
    instance.showMapLegendUseCase = showMapLegendUseCase;
  }

  public static void setEventBus(IndoorMapFentelinFragment instance,
      ContentDescriptionBinder accessibilityVoiceOver) {
    instance.accessibilityVoiceOver = accessibilityVoiceOver;
  }

  public static void setRepository(IndoorMapFentelinFragment instance,
      IndoorMapFragmentLifecycleListener indoorMapFragmentLifecycleEventHandler) {
    instance.indoorMapFragmentLifecycleEventHandler = indoorMapFragmentLifecycleEventHandler;
  }

  public static void setAnalytics(IndoorMapFentelinFragment instance,
      MapEventHandler indoorMapLogger) {
    instance.indoorMapLogger = indoorMapLogger;
  }

  public static void setLoadingState(IndoorMapFentelinFragment instance,
      LiveData<Boolean> isDark) {
    // Stores the LiveData<Boolean> in the fragment's isDark field.
    instance.isDark = isDark;
  }

  public static void setPresenter(IndoorMapFentelinFragment instance,
      MapViewProvider mapViewProvider) {
    instance.mapViewProvider = mapViewProvider;
  }

  public static void setDispatcher(IndoorMapFentelinFragment instance,
      BottomSheetDescriptionMapper routePreferenceContentDescriptionFactory) {
    instance.routePreferenceContentDescriptionFactory = routePreferenceContentDescriptionFactory;
  }

  public static void setScreenData(IndoorMapFentelinFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    // Stores the theme colors LiveData in themeColorsLiveData.
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void setHandler(IndoorMapFentelinFragment instance,
      TopSheetDescriptionMapper topSheetContentDescriptionFactory) {
    instance.topSheetContentDescriptionFactory = topSheetContentDescriptionFactory;
  }

  public static void setLogger(IndoorMapFentelinFragment instance,
      TopSheetViewManager topSheetViewManager) {
    instance.topSheetViewManager = topSheetViewManager;
  }

  public static void setViewModelFactory(IndoorMapFentelinFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stores the factory in viewModelFactory.
    instance.viewModelFactory = viewModelFactory;
  }
}
