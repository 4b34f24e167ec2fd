/*
 * Builds IndoorMapReservationViewFactory from eleven inputs through
 * IndoorMapModule2.provideReservationScreenBinder. Two inputs come from other factories in this
 * package: the floor selector binder matches DefaultQueryFactory's output, and
 * CreateReservationsMapControllerUseCase matches ViewStateFactory's. Two inputs are LiveData
 * holders (theme colors and a Boolean). They are passed as holder objects, and this factory never
 * reads their values. The result has the type that ReservationViewModelFactory takes as its
 * repositoryProvider input.
 */
package app.factory2;

import androidx.lifecycle.LiveData;
import app.accessibility2.ContentDescriptionBinder;
import app.state.ThemeColors;
import app.mapui.ToolbarDialogLauncher;
import app.mapui.ToolbarDialogLauncherAlt;
import com.zennetec.mobilesky.repository.DocumentRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import floorselector.IndoorMapReservationFloorSelectorViewHolderBinder;
import indoormap.reservation.carousel.PointOfInterestViewHolderBinder;
import javax.inject.Provider;
import reservation.ui.IndoorMapReservationViewFactory;
import reservation.ui.ReservationDataFactory;
import reservation.usecases.CreateReservationsMapControllerUseCase;
import ui.visibility.ViewVisibilityAnimator;

public final class DocumentViewModelFactory implements Factory<IndoorMapReservationViewFactory> {
  /**
   * ReservationViewModelFactory also takes a LiveData of ThemeColors.
   */
  private final Provider<LiveData<ThemeColors>> dataProvider;

  private final Provider<IndoorMapReservationFloorSelectorViewHolderBinder> queryProvider;

  private final Provider<PointOfInterestViewHolderBinder> callbackProvider;

  private final Provider<ViewVisibilityAnimator> settingsProvider;

  /**
   * ReservationDataFactory, which is passed fifth, is also an input of
   * ReservationViewModelFactory.
   */
  private final Provider<ReservationDataFactory> sessionProvider;

  /**
   * ToolbarDialogLauncherAlt, which is passed sixth, is a separate type from the
   * ToolbarDialogLauncher passed eighth. The two cannot be swapped without a compile error.
   */
  private final Provider<ToolbarDialogLauncherAlt> filterProvider;

  /**
   * Holds the map controller use case, which is passed seventh, between the two toolbar launchers.
   */
  private final Provider<CreateReservationsMapControllerUseCase> stateProvider;

  private final Provider<ToolbarDialogLauncher> selectorProvider;

  private final Provider<ContentDescriptionBinder> eventProvider;

  private final Provider<DocumentRepository> repositoryProvider;

  /**
   * This field differs from dataProvider only in its type argument. Dagger keys bindings on the
   * full generic type, so LiveData of Boolean and LiveData of ThemeColors resolve separately.
   */
  private final Provider<LiveData<Boolean>> loadingProvider;

  public DocumentViewModelFactory(Provider<LiveData<ThemeColors>> dataProvider,
      Provider<IndoorMapReservationFloorSelectorViewHolderBinder> queryProvider,
      Provider<PointOfInterestViewHolderBinder> callbackProvider,
      Provider<ViewVisibilityAnimator> settingsProvider,
      Provider<ReservationDataFactory> sessionProvider,
      Provider<ToolbarDialogLauncherAlt> filterProvider, Provider<CreateReservationsMapControllerUseCase> stateProvider,
      Provider<ToolbarDialogLauncher> selectorProvider,
      Provider<ContentDescriptionBinder> eventProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<LiveData<Boolean>> loadingProvider) {
    this.dataProvider = dataProvider;
    this.queryProvider = queryProvider;
    this.callbackProvider = callbackProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.filterProvider = filterProvider;
    this.stateProvider = stateProvider;
    this.selectorProvider = selectorProvider;
    this.eventProvider = eventProvider;
    this.repositoryProvider = repositoryProvider;
    this.loadingProvider = loadingProvider;
  }

  @Override
  public IndoorMapReservationViewFactory get() {
    // Providers are resolved in the order of the module method's parameters. The CreateReservationsMapControllerUseCase
    // argument pulls in the whole MapStateProvider graph on each call.
    return provideDocumentViewModel(dataProvider.get(), queryProvider.get(), callbackProvider.get(), settingsProvider.get(), sessionProvider.get(), filterProvider.get(), stateProvider.get(), selectorProvider.get(), eventProvider.get(), repositoryProvider.get(), loadingProvider.get());
  }

  public static DocumentViewModelFactory create(Provider<LiveData<ThemeColors>> dataProvider,
      Provider<IndoorMapReservationFloorSelectorViewHolderBinder> queryProvider,
      Provider<PointOfInterestViewHolderBinder> callbackProvider,
      Provider<ViewVisibilityAnimator> settingsProvider,
      Provider<ReservationDataFactory> sessionProvider,
      Provider<ToolbarDialogLauncherAlt> filterProvider, Provider<CreateReservationsMapControllerUseCase> stateProvider,
      Provider<ToolbarDialogLauncher> selectorProvider,
      Provider<ContentDescriptionBinder> eventProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<LiveData<Boolean>> loadingProvider) {
    // The arguments are in the same order as the constructor parameters; create is the static
    // entry point that wiring code uses.
    return new DocumentViewModelFactory(dataProvider, queryProvider, callbackProvider, settingsProvider, sessionProvider, filterProvider, stateProvider, selectorProvider, eventProvider, repositoryProvider, loadingProvider);
  }

  public static IndoorMapReservationViewFactory provideDocumentViewModel(
      LiveData<ThemeColors> data, IndoorMapReservationFloorSelectorViewHolderBinder query, PointOfInterestViewHolderBinder callback,
      ViewVisibilityAnimator settings, ReservationDataFactory session,
      ToolbarDialogLauncherAlt filter, CreateReservationsMapControllerUseCase state, ToolbarDialogLauncher selector,
      ContentDescriptionBinder event, DocumentRepository repository, LiveData<Boolean> loading) {
    // Each parameter drops the Provider suffix of its field, and a null from the module throws
    // here.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideReservationScreenBinder(data, query, callback, settings, session, filter, state, selector, event, repository, loading));
  }
}
