/*
 * Injects ValueRequest members through Dagger Android; the Builder factory creates each injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.environments.ValueRequest;

public interface ValueRequestInjector extends AndroidInjector<ValueRequest> {

  interface Builder extends AndroidInjector.Factory<ValueRequest> {}
}
