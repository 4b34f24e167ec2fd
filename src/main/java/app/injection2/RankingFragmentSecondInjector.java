/*
 * A second injector contract for RankingFragment, with its own Builder factory that creates it.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.inject.RankingFragment;

public interface RankingFragmentSecondInjector extends AndroidInjector<RankingFragment> {

  interface Builder extends AndroidInjector.Factory<RankingFragment> {}
}
