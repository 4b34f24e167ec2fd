/*
 * Dagger Android injector contract for CalendarDocumentFragment; its nested Builder factory
 * creates the injector instance.
 */
package app.injection2;

import app.calendar.CalendarDocumentFragment;
import dagger.android.AndroidInjector;

public interface CalendarDocumentFragmentInjector extends AndroidInjector<CalendarDocumentFragment> {

  interface Builder extends AndroidInjector.Factory<CalendarDocumentFragment> {}
}
