/*
 * Screen that lists alerts passed in its arguments, grouped into sections by AlertsAdapter, under
 * a toolbar titled with the alert count. Arguments are built by createArgs and read back by
 * getAlerts and getPreviousDocumentId. onCreateView inflates the binding, then sets up the list,
 * the toolbar and the ActionManager. A tapped alert goes through onRedirection to the
 * ActionManager, together with the previous document id and the id of the previous screen on the
 * selected tab's stack. Menu handling is registered against the view lifecycle, so the up arrow
 * works as back while a view exists.
 */
package app.ui.alerts;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.RecyclerListBinding4;
import app.navigation3.ActionBarAccessibility;
import app.res.ResourceIds2;
import app.res.StringIds2;
import app.safeargs.SafeArgsDaggerSupportFragment;
import app.state.ThemeColors;
import app.ui.DrawableIds;
import app.util.ColorUtils2;

import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class AlertsFragment extends SafeArgsDaggerSupportFragment
        implements MenuProvider {
    /**
     * Fragment tag value; its content carries no meaning in this code.
     */
    public static final String TAG = "e";

    private RecyclerListBinding4 binding;
    private ActionManager actionManager;
    @Inject
    TabMenuController destinationController;
    @Inject
    LiveData<ThemeColors> data;

    /**
     * Convenience overload that wraps a single alert in a one-element list and delegates, so both
     * overloads store the same bundle shape.
     */
    public static Bundle createArgs(final AlertModel alert, @Nullable final String previousDocument) {
        final List<AlertModel> list = new ArrayList<>();
        list.add(alert);
        return createArgs(list, previousDocument);
    }

    public static Bundle createArgs(final List<AlertModel> alerts,
                                    @Nullable final String previousDocument) {
        final Bundle bundle = new Bundle();
        // Copies into an ArrayList before wrapping, so later changes to the caller's list do not
        // alter the arguments; Parceler makes the list storable as a Parcelable.
        bundle.putParcelable("alerts", Parcels.wrap(new ArrayList<>(alerts)));
        bundle.putString("previous_document_id", previousDocument);
        return bundle;
    }

    /**
     * No arguments gives an empty list, so the toolbar shows a zero count and the adapter shows no
     * sections.
     */
    private List<AlertModel> getAlerts() {
        return getSafeArguments() == null ? new ArrayList<>() :
                Parcels.unwrap(getSafeArguments().
                        getParcelable("alerts"));
    }

    @Nullable
    private String getNestedScreenId() {
        @Nullable final String screenName;
        final ScreenStack screenStack = destinationController.getSelectedTabPresenter();
        if (screenStack != null) {
            final DestinationScreen.AlpDestinationScreen nestedScreen = screenStack.findPreviousAlp();
            screenName = nestedScreen != null ? nestedScreen.getAlpId() : null;
        } else {
            screenName = null;
        }
        return screenName;
    }

    @Nullable
    private String getPreviousDocumentId() {
        // Null when the fragment has no arguments or was created without a previous document.
        return getSafeArguments() == null ? null : getSafeArguments()
                .getString("previous_document_id");
    }

    /**
     * Does nothing when the fragment is detached from any activity. Installs the binding's toolbar
     * as the action bar, sets the count title via plurals, and tints the back arrow with the
     * theme's header text colour; data must already hold a value.
     */
    private void setupToolbar() {
        final AppCompatActivity activity = ((AppCompatActivity) getActivity());
        if (activity != null) {
            activity.setSupportActionBar(binding.emptyState.toolbar);
            final int size = getAlerts().size();
            final String s = getResources().
                    getQuantityString(StringIds2.alerts_count, size, size);
            binding.emptyState.primaryText.setText(s);
            final ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                @ColorInt final int actionItemColor = data.getValue().getScreenHeaderTextColor();
                final Drawable arrow = ColorUtils2.getTintedDrawable(getContext(),
                        DrawableIds.ic_arrow_back, actionItemColor);
                actionBar.setHomeAsUpIndicator(arrow);
                // The same count string becomes the accessibility description of the home button.
                ActionBarAccessibility.setHomeDescription(getContext(), actionBar, s);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
        }
    }

    /**
     * Built from this fragment and its tag; onRedirection and onActivityResult depend on it, so
     * they must not run before onCreateView.
     */
    private void createActionManager() {
        actionManager = new ActionManager(this, getTag());
    }

    private void setupRecyclerView() {
        // Passes onRedirection as the listener, so taps are routed through the ActionManager
        // created later in onCreateView; taps can only occur after the view is returned.
        final AlertsAdapter adapter = new AlertsAdapter(getAlerts(),
                this::onRedirection, data);
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Only registers when a view lifecycle owner exists and the context is a ComponentActivity;
     * tying the provider to the owner removes it when that view is destroyed.
     */
    private void registerMenuProvider(final Context context, @Nullable final LifecycleOwner owner) {
        if (owner != null && context instanceof ComponentActivity) {
            final ComponentActivity activity = (ComponentActivity) context;
            activity.addMenuProvider(this, owner);
        }
    }

    private void onRedirection(Redirection redirection) {
        actionManager.openRedirectionSimple(redirection, getPreviousDocumentId(),
                getNestedScreenId());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the ActionManager after the superclass call, so results of
        // redirections it started can be handled.
        actionManager.processActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Observes the view lifecycle owner LiveData with the fragment as owner, so the menu
        // provider is re-registered for each new view, and a null owner, which means the view has
        // gone, is skipped.
        getViewLifecycleOwnerLiveData()
                .observe(this, owner -> registerMenuProvider(context, owner));
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Order matters: binding and data must exist before the list and toolbar read them, and
        // the lifecycle owner lets the layout observe the theme LiveData.
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.recycler_screen, container, false);
        binding.setData(data);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setupRecyclerView();
        setupToolbar();
        createActionManager();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and dropping the reference prevents the fragment from holding views past the
        // view lifecycle; the guard tolerates a view that was never created.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onMenuClosed(@NonNull final Menu menu) {
        MenuProvider.super.onMenuClosed(menu);
    }

    @Override
    public boolean onMenuItemSelected(final MenuItem menuItem) {
        // The up arrow is routed through the back-pressed dispatcher so it behaves like system
        // back; returning true consumes the event, and any other item is left for other handlers.
        if (menuItem.getItemId() == android.R.id.home
                && getActivity() != null) {
            getActivity().getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return false;
    }
}
