/*
 * Assigns the trace router to CalendarViewModel.actionHandler, either from a stored provider
 * through injectMembers or directly through the static injectActionHandler, which the factory
 * calls after construction.
 */
package app.calendar;

import app.di.factories3.PerformanceTraceRouter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CalendarViewModelMembersInjector implements dagger.MembersInjector<CalendarViewModel> {
  private final javax.inject.Provider<PerformanceTraceRouter> actionHandlerProvider;

  public CalendarViewModelMembersInjector(javax.inject.Provider<PerformanceTraceRouter> actionHandlerProvider) {
    this.actionHandlerProvider = actionHandlerProvider;
  }

  public static dagger.MembersInjector<CalendarViewModel> create(javax.inject.Provider<PerformanceTraceRouter> actionHandlerProvider) {
    return new CalendarViewModelMembersInjector(actionHandlerProvider);
  }

  @Override
  public void injectMembers(CalendarViewModel instance) {
    injectActionHandler(instance, actionHandlerProvider.get());
  }

  public static void injectActionHandler(CalendarViewModel instance,
      PerformanceTraceRouter actionHandler) {
    // The field is package-private, so this direct write works only from code in app.calendar.
    instance.actionHandler = actionHandler;
  }
}
