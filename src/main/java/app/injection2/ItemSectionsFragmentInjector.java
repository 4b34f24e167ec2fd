/*
 * Dagger Android injector contract for ItemSectionsFragment; its nested Builder factory creates
 * the injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.injection3.ItemSectionsFragment;

public interface ItemSectionsFragmentInjector extends AndroidInjector<ItemSectionsFragment> {

  interface Builder extends AndroidInjector.Factory<ItemSectionsFragment> {}
}
