/*
 * Dagger Android injector contract for LogSettingFragment; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import logsetting.LogSettingFragment;

public interface LogSettingFragmentInjector extends AndroidInjector<LogSettingFragment> {

  interface Builder extends AndroidInjector.Factory<LogSettingFragment> {}
}
