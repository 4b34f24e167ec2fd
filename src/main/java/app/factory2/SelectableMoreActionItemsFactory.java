/*
 * Supplies the default List<SelectableMoreActionItem> from
 * IndoorMapModule2.provideDefaultMoreActionItems, which takes no inputs.
 * SelectableMoreActionsPresenterFactory takes a list of this type.
 */
package app.factory2;

import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem;
import java.util.List;

public final class SelectableMoreActionItemsFactory implements dagger.internal.Factory<List<SelectableMoreActionItem>> {
    private static final class Holder {
        private static final SelectableMoreActionItemsFactory INSTANCE = new SelectableMoreActionItemsFactory();
    }

    public static SelectableMoreActionItemsFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static List<SelectableMoreActionItem> provideInstance() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideDefaultMoreActionItems());
    }

    @Override
    public List<SelectableMoreActionItem> get() {
        // The module is called each time. Whether callers share one list or each get a new one
        // depends on what the module returns.
        return provideInstance();
    }
}
