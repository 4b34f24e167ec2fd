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
  // Sets the field directly. It must run before submitRequest or registerListeners if those calls
  // are meant to record anything.
  public static void injectActionHandler(CalendarViewModel instance,
      PerformanceTraceRouter actionHandler) {
    instance.actionHandler = actionHandler;
  }
}
