/*
 * Adds a favorite toggle to a document screen's options menu and keeps it in sync with the view
 * model. onCreateMenu builds a FavoriteMenuController, calls observeViewModel and then asks the
 * view model to refresh. observeViewModel registers six observers only once per view lifecycle;
 * they enable, show and redraw the menu item, open the title dialog, and show error or success
 * snackbars. onViewCreated also observes titleLiveData, so theme changes redraw the item.
 * onDestroyView removes the item and clears observedOwner so the next view registers again.
 * Tapping the item calls onFavoriteToggle, and saving the dialog calls addScreenToFavorites.
 */
package app.docviewer;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.snackbar.Snackbar;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.utils.CustomSnackbar;

import app.dialogs.FavoriteDialogFragment;
import app.document.FavoriteMenuController;
import app.document.ScreenFavoritesViewModel;
import app.res.ResourceIds3;
import app.res.ViewIds;
import app.state.ThemeColors;
import app.theme4.ThemeRepository;
import app.ui.Severity;
import app.ui2.StateCheck;

import logging.Logger2;

public abstract class FavoriteDocumentFragment extends DocumentBaseFragment implements StateCheck, FavoriteDialogFragment.Listener {

    protected ThemeRepository presenter;
    protected FavoriteMenuController favoriteMenu;

    /**
     * Set by FragmentFieldInjector.injectHeader. It is observed in onViewCreated and also passed
     * to the menu controller when the item is added or redrawn.
     */
    protected LiveData<ThemeColors> titleLiveData;

    /**
     * The view lifecycle owner that already has observers; null until the first menu creation and
     * again after onDestroyView.
     */
    private LifecycleOwner observedOwner;

    @Override
    public abstract ScreenFavoritesViewModel getViewModel();

    private void onTitleChanged(ThemeColors themeColors) {
        // A theme change redraws the menu using the current busy value, which is skipped while it
        // is still null before the first emission.
        Boolean busy = getViewModel().getFavoriteBusy().getValue();
        if (busy != null) {
            updateFavoriteMenu(busy);
        }
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    /**
     * Always dismisses the snackbar; switching to the favorites tab happens only when the host
     * activity is a TabsActivity.
     */
    private void onSnackbarAction2(Snackbar snackbar) {
        snackbar.dismiss();

        if (getActivity() instanceof TabsActivity) {
            ((TabsActivity) getActivity()).selectFavoritesTab();
        }
    }

    /**
     * Called from onCreateMenu; observers are added only once per view lifecycle.
     */
    private void observeViewModel() {
        LifecycleOwner owner = getViewLifecycleOwner();
        // Each view gets a new lifecycle owner. A second onCreateMenu for the same view, such as
        // after menu invalidation, returns here instead of adding duplicate observers that would
        // show every snackbar twice.
        if (owner == observedOwner) {
            return;
        }
        observedOwner = owner;
        ScreenFavoritesViewModel viewModel = getViewModel();

        // All six observers use the view lifecycle, so they are removed together with the view,
        // matching the reset of observedOwner in onDestroyView.
        viewModel.getOnlineState().observe(getViewLifecycleOwner(), this::setFavoriteMenuEnabled);
        viewModel.getFavoriteCheckState().observe(getViewLifecycleOwner(), this::setFavoriteMenuVisible);

        viewModel.getFavoriteBusy().observe(getViewLifecycleOwner(), this::updateFavoriteMenu);

        viewModel.getRetryMessages().observe(getViewLifecycleOwner(), this::showFavoriteInputModal);

        viewModel.getErrorMessageResIds().observe(getViewLifecycleOwner(), this::showErrorRes);

        viewModel.getFavoriteTitles().observe(getViewLifecycleOwner(), this::showSuccessSnackbar);
    }

    private void showErrorRes(int messageResId) {
        CustomSnackbar.fromResource(messageResId, Severity.ERROR, documentCache.get()).showOn(getView());
    }

    /**
     * Formats favorite_added with the saved title, and attaches a view_favorites action handled by
     * onSnackbarAction2.
     */
    private void showSuccessSnackbar(String favoriteTitle) {
        CustomSnackbar.fromText(getString(ResourceIds3.favorite_added, favoriteTitle), Severity.SUCCESS, documentCache.get())
                .setActionResource(ResourceIds3.view_favorites, this::onSnackbarAction2)
                .showOn(getView());
    }

    private void setFavoriteMenuEnabled(boolean isOnline) {
        Logger2.debug("Favorites Flow: setFavoriteMenuButtonEnabled: was called. isEnabled? " + isOnline + " | (favoriteMenuItem == null) ? " + (favoriteMenu == null));
        if (favoriteMenu != null) {
            // The item is enabled only when the emitted value is true and
            // networkStatus.isOffline() returns false; for example, online true with networkStatus
            // offline gives false.
            favoriteMenu.setFavoriteMenuEnabled(isOnline && !networkStatus.isOffline());
        }
    }

    private void setFavoriteMenuVisible(boolean isVisible) {
        Logger2.debug("Favorites Flow: setFavoriteMenuButtonVisible: was called. isVisible? " + isVisible + " | (favoriteMenuItem == null) ? " + (favoriteMenu == null));
        if (favoriteMenu != null) {
            favoriteMenu.setFavoriteMenuVisible(isVisible);
        }
    }

    private void updateFavoriteMenu(boolean isFavorite) {
        Context ctx = this.getContext();
        // Skipped until onCreateMenu has built the controller, or when the fragment has no
        // context.
        if (favoriteMenu != null && ctx != null) {
            favoriteMenu.updateFavoriteState(isFavorite, ctx, titleLiveData, featureFlags.isOffline());
        }
    }

    private void showFavoriteInputModal(String screenTitle) {
        // The tag lookup keeps a second retry emission from stacking another input dialog on top
        // of one already showing.
        if (getChildFragmentManager().findFragmentByTag("FavoriteTextInputModal") == null) {
            FavoriteDialogFragment.newAddInstance(screenTitle).show(getChildFragmentManager(), "FavoriteTextInputModal");
        }
    }

    @Override
    public void onFavoriteSaved(String title, String subtitle) {
        // Only the title reaches the view model; the subtitle is dropped.
        getViewModel().addScreenToFavorites(title);
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        super.onCreateMenu(menu, inflater);

        // Without a context no controller is created, and the null-checked menu setters do
        // nothing.
        if (getContext() != null) {
            favoriteMenu = new FavoriteMenuController(navigator);
            favoriteMenu.addFavoriteMenuItem(menu, this::onMenuItemSelected, titleLiveData, getContext());
        }

        Logger2.debug("Favorites Flow : onCreateOptionsMenu: was called");
        observeViewModel();
        // Runs on every menu creation, even when observeViewModel returned early because observers
        // already exist.
        getViewModel().onScreenRefresh();
    }

    @Override
    public void onDestroyView() {
        if (favoriteMenu != null) {
            // Removes the item tied to the old menu; clearing observedOwner lets the next view
            // lifecycle pass the guard in observeViewModel.
            favoriteMenu.removeFavoriteMenuItem();
            favoriteMenu = null;
        }
        observedOwner = null;
        super.onDestroyView();
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == ViewIds.action_favorite) {
            getViewModel().onFavoriteToggle();
            return true;
        }
        // Any item other than action_favorite falls through to the base handling.
        return super.onMenuItemSelected(menuItem);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // titleLiveData must already be injected here, otherwise this call throws before any theme
        // observer exists.
        titleLiveData.observe(getViewLifecycleOwner(), this::onTitleChanged);
    }
}
