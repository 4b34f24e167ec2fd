/*
 * Dagger Android injector contract for NotificationChannelPreferencesFragment; the nested Builder
 * is the AndroidInjector.Factory that creates the injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import valbelio.NotificationChannelPreferencesFragment;

public interface NotificationChannelPreferencesFragmentInjector extends AndroidInjector<NotificationChannelPreferencesFragment> {

  interface Builder extends AndroidInjector.Factory<NotificationChannelPreferencesFragment> {}
}
