/*
 * Static helpers that create a CompositeDisposable and build an ActionManager around either a
 * SingleTabActivity or a TabsActivity.
 */
package app.di2;

import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.utils.ActionManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class AppModuleFactories {
    static CompositeDisposable compositeDisposable() {
        // A new container is returned on every call, so callers never share one.
        return new CompositeDisposable();
    }

    static class ActionManagerProvider {
        public static ActionManager provideActionManager(SingleTabActivity tabActivity) {
            return new ActionManager(tabActivity);
        }

    }

    static class TabsActionManagerProvider {
        /**
         * Same ActionManager constructor as above; only the accepted activity type differs.
         */
        public static ActionManager provideActionManager(TabsActivity tabActivity) {
            return new ActionManager(tabActivity);
        }

    }

}
