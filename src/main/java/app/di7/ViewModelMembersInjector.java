/*
 * Fills the dependency fields of an IndoorMapFentelinFragment after the fragment has been created.
 * The constructor keeps thirteen providers without resolving them. injectMembers resolves each
 * provider once and hands the value to a static setter that assigns exactly one field of the
 * fragment. The setters are public and static, so other code can set a single field without going
 * through injectMembers or resolving the other providers.
 */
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
import javax.inject.Provider;
import map.logging.MapEventHandler;
import topsheet.TopSheetViewManager;

/**
 * Static setters that assign injected fields of IndoorMapFentelinFragment. Each one writes the
 * field named in its body; the method name is not a guide to what it sets.
 */
public final class ViewModelMembersInjector implements MembersInjector<IndoorMapFentelinFragment> {
  private final Provider<BottomSheetViewManager> bottomSheetViewManagerProvider;
  /**
   * Feeds setRouter, which assigns the fragment's handleShowDrareVel field.
   */
  private final Provider<ToolbarDialogLauncher> showDrareVelProvider;
  private final Provider<ToolbarDialogLauncherAlt> showMapLegendProvider;
  private final Provider<ContentDescriptionBinder> accessibilityVoiceOverProvider;
  private final Provider<IndoorMapFragmentLifecycleListener> lifecycleListenerProvider;
  private final Provider<MapEventHandler> indoorMapLoggerProvider;
  /**
   * Supplies the LiveData holder itself, not a Boolean value, so the fragment keeps a reference it
   * can observe rather than a one-time snapshot. The same holds for themeColorsProvider.
   */
  private final Provider<LiveData<Boolean>> isDarkProvider;
  private final Provider<MapViewProvider> mapViewProviderProvider;
  private final Provider<BottomSheetDescriptionMapper> routePreferenceDescriptionProvider;
  private final Provider<LiveData<ThemeColors>> themeColorsProvider;
  private final Provider<TopSheetDescriptionMapper> topSheetDescriptionProvider;
  private final Provider<TopSheetViewManager> topSheetViewManagerProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Storing providers instead of values lets one injector serve many fragments. Each fragment
   * receives whatever the providers return when its own injectMembers call runs.
   */
  public ViewModelMembersInjector(Provider<BottomSheetViewManager> bottomSheetViewManagerProvider,
      Provider<ToolbarDialogLauncher> showDrareVelProvider, Provider<ToolbarDialogLauncherAlt> showMapLegendProvider,
      Provider<ContentDescriptionBinder> accessibilityVoiceOverProvider,
      Provider<IndoorMapFragmentLifecycleListener> lifecycleListenerProvider, Provider<MapEventHandler> indoorMapLoggerProvider,
      Provider<LiveData<Boolean>> isDarkProvider, Provider<MapViewProvider> mapViewProviderProvider,
      Provider<BottomSheetDescriptionMapper> routePreferenceDescriptionProvider, Provider<LiveData<ThemeColors>> themeColorsProvider,
      Provider<TopSheetDescriptionMapper> topSheetDescriptionProvider, Provider<TopSheetViewManager> topSheetViewManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.bottomSheetViewManagerProvider = bottomSheetViewManagerProvider;
    this.showDrareVelProvider = showDrareVelProvider;
    this.showMapLegendProvider = showMapLegendProvider;
    this.accessibilityVoiceOverProvider = accessibilityVoiceOverProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    this.indoorMapLoggerProvider = indoorMapLoggerProvider;
    this.isDarkProvider = isDarkProvider;
    this.mapViewProviderProvider = mapViewProviderProvider;
    this.routePreferenceDescriptionProvider = routePreferenceDescriptionProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.topSheetDescriptionProvider = topSheetDescriptionProvider;
    this.topSheetViewManagerProvider = topSheetViewManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Each call resolves all thirteen providers again, so injecting the same fragment twice
   * overwrites every field with newly resolved values.
   */
  @Override
  public void injectMembers(IndoorMapFentelinFragment instance) {
    // The calls are independent plain assignments, so their order only decides the order in which
    // providers are resolved. The pairing of provider to field is fixed here: for example,
    // setLoadingState receives the isDark value and setScreenData the theme colours LiveData.
    setNavigator(instance, bottomSheetViewManagerProvider.get());
    setRouter(instance, showDrareVelProvider.get());
    setSessionStore(instance, showMapLegendProvider.get());
    setEventBus(instance, accessibilityVoiceOverProvider.get());
    setRepository(instance, lifecycleListenerProvider.get());
    setAnalytics(instance, indoorMapLoggerProvider.get());
    setLoadingState(instance, isDarkProvider.get());
    setPresenter(instance, mapViewProviderProvider.get());
    setDispatcher(instance, routePreferenceDescriptionProvider.get());
    setScreenData(instance, themeColorsProvider.get());
    setHandler(instance, topSheetDescriptionProvider.get());
    setLogger(instance, topSheetViewManagerProvider.get());
    setViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Like every setter below, this assigns without a null check. A null argument is stored as is
   * and replaces any earlier value.
   */
  public static void setNavigator(IndoorMapFentelinFragment instance,
      BottomSheetViewManager bottomSheetViewManager) {
    instance.bottomSheetViewManager = bottomSheetViewManager;
  }

  public static void setRouter(IndoorMapFentelinFragment instance,
      ToolbarDialogLauncher showDrareVelUseCase) {
    instance.handleShowDrareVel = showDrareVelUseCase;
  }

  public static void setSessionStore(IndoorMapFentelinFragment instance,
      ToolbarDialogLauncherAlt showMapLegendUseCase) {
    instance.handleShowMapLegendUseCase = showMapLegendUseCase;
  }

  public static void setEventBus(IndoorMapFentelinFragment instance,
      ContentDescriptionBinder accessibilityVoiceOver) {
    instance.indoorMapAccessibilityVoiceOver = accessibilityVoiceOver;
  }

  public static void setRepository(IndoorMapFentelinFragment instance,
      IndoorMapFragmentLifecycleListener indoorMapFragmentLifecycleEventHandler) {
    instance.indoorMapFragmentLifecycleEventHandler = indoorMapFragmentLifecycleEventHandler;
  }

  public static void setAnalytics(IndoorMapFentelinFragment instance,
      MapEventHandler indoorMapLogger) {
    instance.indoorMapLogger = indoorMapLogger;
  }

  /**
   * The fragment's isDark field receives the LiveData<Boolean> holder; a null holder is stored as
   * null and is not turned into false.
   */
  public static void setLoadingState(IndoorMapFentelinFragment instance,
      LiveData<Boolean> isDark) {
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
    // This is the last assignment in injectMembers, so the fragment's viewModelFactory field is
    // still unset while the earlier setters run.
    instance.viewModelFactory = viewModelFactory;
  }
}
