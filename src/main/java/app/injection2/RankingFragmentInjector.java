/*
 * Dagger Android injector contract for RankingFragment; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.inject.RankingFragment;

public interface RankingFragmentInjector extends AndroidInjector<RankingFragment> {

  interface Builder extends AndroidInjector.Factory<RankingFragment> {}
}
