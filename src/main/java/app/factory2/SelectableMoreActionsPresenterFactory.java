/*
 * Passes MoreActionsLabels and a list of SelectableMoreActionItem to
 * IndoorMapModule2.provideFentelinMoreActionItems. Both input types have their own producing
 * factories in this package, MoreActionsLabelsFactory and SelectableMoreActionItemsFactory, each
 * of which builds its value with its own module call.
 */
package app.factory2;

import app.moreactions.MoreActionsLabels;
import app.moreactions2.FentelinMoreActions;
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem;
import java.util.List;

/**
 * Factory for FentelinMoreActions, built from labels plus a list of selectable items.
 */
public final class SelectableMoreActionsPresenterFactory implements dagger.internal.Factory<FentelinMoreActions> {
    private final javax.inject.Provider<MoreActionsLabels> provider;
    /**
     * The list goes to the module exactly as obtained, empty or not. No copying or filtering
     * happens in this class.
     */
    private final javax.inject.Provider<List<SelectableMoreActionItem>> itemsProvider;

    public SelectableMoreActionsPresenterFactory(javax.inject.Provider<MoreActionsLabels> provider, javax.inject.Provider<List<SelectableMoreActionItem>> itemsProvider) {
        this.provider = provider;
        this.itemsProvider = itemsProvider;
    }

    public static SelectableMoreActionsPresenterFactory create(javax.inject.Provider<MoreActionsLabels> provider, javax.inject.Provider<List<SelectableMoreActionItem>> itemsProvider) {
        return new SelectableMoreActionsPresenterFactory(provider, itemsProvider);
    }

    /**
     * A null module result raises NullPointerException instead of reaching the caller.
     */
    public static FentelinMoreActions providePresenter(MoreActionsLabels labels, List<SelectableMoreActionItem> itemList) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideFentelinMoreActionItems(labels, itemList));
    }

    @Override
    public FentelinMoreActions get() {
        // The labels are resolved before the items on each call.
        return providePresenter(provider.get(), itemsProvider.get());
    }
}
