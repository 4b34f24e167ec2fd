/*
 * Shows a search screen with a text field, a collapsing toolbar title, and a list or grid of
 * navigation items followed by a footer, all driven by SearchViewModel. onCreate obtains the view
 * model and starts loading the document, and each UiState it posts then sets the toolbar title,
 * the adapter's list and the footer. onCreateView builds the binding and wires the list, toolbar,
 * search field and focus request. Submitting the field opens the template's search redirection
 * with the typed text as its single parameter, and tapping an item runs that item's action through
 * the view model. The adapter, keyboard manager, theme LiveData and analytics provider are
 * assigned by SearchFragmentMembersInjector.
 */
package app.search3;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.databinding2.ListScreenBinding2;
import app.docviewer.DocumentBaseFragment;
import app.state.ThemeColors;

import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.documents.templates.homepage_resource.SearchTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import R2.ResourceIds;
import R2.ResourceIds2;
import app.res.StringIds;

import logging.Logger2;

public class SearchFragment extends DocumentBaseFragment
{
    private ListScreenBinding2 binding;
    private SearchViewModel viewModel;

    protected InputMethodManager inputMethodManager;
    protected ActionManager actionManager;
    protected NavigationAdapter adapter;

    LiveData<ThemeColors> statusLiveData;

    Provider<AppseeAnalytics> analyticsProvider;

    /**
     * Gives every item the full spacing below it and half of it on each side, so two neighbouring
     * cells end up one full spacing apart. Example: a spacing of 16 px gives 0 top, 16 bottom, 8
     * left and 8 right, and adjacent grid cells sit 16 px apart.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration
    {
        /**
         * Read when the decoration is constructed, through the fragment's getResources, so the
         * fragment must be attached at that point.
         */
        private final int spacing = getResources().getDimensionPixelSize(ResourceIds.searchItemSpacing);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.top = 0;
            outRect.bottom = spacing;

            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }

    private void refreshSearch()
    {
        viewModel.refreshDocument();
    }

    /**
     * Runs from onCreate, before any view exists. It starts loading the document and observes
     * uiState with the fragment itself as lifecycle owner. The adapter must already be assigned
     * here, because the click listener is set on it.
     */
    private void initViewModel()
    {
        viewModel.loadDocument(getDocumentId2(), null, null, null, null, !isEmbedded());

        adapter.setItemClickListener(this::onNavigationItemClick);

        viewModel.uiState.observe(this, this::onUiStateChanged);
    }

    /**
     * @return SearchParams - a single param for the template's search field.
     * null - if there is no view model, template or search field id.
     */
    private List<ParamValue<?>> buildSearchParams(String searchText)
    {
        if (getViewModel() == null || getViewModel().getTemplate() == null || getViewModel().getTemplate().getSearchFieldId() == null)
        {
            return null;
        }
        // Pairs the template's search field id with the typed text in a one-element list.
        return Collections.singletonList(new StringParamValue(getViewModel().getTemplate().getSearchFieldId(), searchText));
    }

    private void setupToolbar()
    {
        // requireActivity throws when the fragment is detached, and the cast requires an
        // AppCompatActivity host. The up arrow enabled below carries android.R.id.home, which
        // onMenuItemSelected turns into a back press.
        final AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(binding.toolbar);

        final ActionBar actionBar = activity.getSupportActionBar();

        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void observeFocusRequest()
    {
        // showEmptyMessage becomes true when loading has finished with no icons. An empty result
        // therefore puts the cursor in the search field and raises the keyboard. Because the
        // observer is tied to the view lifecycle, it stops along with the view.
        viewModel.showEmptyMessage.observe(getViewLifecycleOwner(), this::onFocusRequested);
    }

    private void setupRecyclerView()
    {
        binding.recyclerView.setAdapter(adapter);

        RecyclerView.LayoutManager layoutManager;
        // Uses three columns when the boolean resource StringIds.stringTitle is true, and a
        // single-column list otherwise.
        if (getResources().getBoolean(StringIds.stringTitle))
        {
            // 3 columns in grid mode
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3);
            // The footer spans all three columns, so it always fills a row by itself.
            gridLayoutManager.setSpanSizeLookup(adapter.createSpanSizeLookup(3));

            layoutManager = gridLayoutManager;
        }
        else
        {
            layoutManager = new LinearLayoutManager(requireContext());
        }

        binding.recyclerView.addItemDecoration(new SpaceItemDecoration());
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.refreshLayout.setProgressViewOffset(false, getResources().getDimensionPixelSize(ResourceIds.refreshProgressStart), getResources().getDimensionPixelSize(ResourceIds.refreshProgressEnd));
        // Pull-to-refresh reloads through the same refreshSearch call that the first view creation
        // uses.
        binding.refreshLayout.setOnRefreshListener(this::refreshSearch);

        final RecyclerView.ItemAnimator animator = binding.recyclerView.getItemAnimator();
        // This also covers the footer row, which setFooterText redraws through notifyItemChanged.
        if (animator instanceof SimpleItemAnimator)
        {
            // no change animation when an item is updated
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    private void setupSearchInput()
    {
        binding.searchInput.setOnEditorActionListener(this::onSearchAction);
    }

    private void onFocusRequested(Boolean shouldFocus)
    {
        // Null or false leaves focus and keyboard unchanged.
        if (shouldFocus != null && shouldFocus)
        {
            binding.searchInput.requestFocus();
            inputMethodManager.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event)
    {
        // Covers the keyboard's search action and also a hardware Enter key, which arrives as
        // IME_NULL (or the field's own action) together with a key event, once for key down and
        // once for key up; only key down counts.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH ||
            (actionId == EditorInfo.IME_NULL && event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
            && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))
        {
            final String searchText = binding.searchInput.getText().toString();

            final SearchTemplateModel searchTemplate = viewModel.getTemplate();

            // Without a search template or a search redirection, the action is not consumed, and
            // the false result leaves the field's default handling in place.
            if (searchTemplate != null && searchTemplate.getSearchRedirection() != null)
            {
                final List<ParamValue<?>> requestParams = buildSearchParams(searchText);
                // buildSearchParams returns null when there is no view model, template or search
                // field id; the search is then logged and not consumed.
                if (requestParams == null)
                {
                    Logger2.e("Can't launch search string, unable to create search param value");
                    return false;
                }

                actionManager.openDynamicScreen(searchTemplate.getSearchRedirection(), requestParams, null, null);
                return true;
            }
        }

        return false;
    }

    /**
     * Reached through the adapter's click consumer, so any exception thrown here is caught and
     * logged by NavigationAdapter.onItemClicked.
     */
    private void onNavigationItemClick(@NonNull AlpNavigationModel navigationModel) throws Exception
    {
        viewModel.runActionFull(navigationModel.getActionModel(), navigationModel.getTitle(), null, getCurrentScreenId(), null, null, null, null, false, null, null);
    }

    /**
     * A null state leaves the title, list and footer unchanged. submitList diffs the new icons
     * against the previous ones using the adapter's id-based callback.
     */
    private void onUiStateChanged(SearchViewModel.UiState uiState)
    {
        if (uiState != null)
        {
            binding.collapsingToolbar.setTitle(uiState.getTitle());
            adapter.submitList(uiState.getIcons());
            adapter.setFooterText(uiState.getFooter());
        }
    }

    /**
     * Stores the document id in the fragment's arguments under the key DOCUMENT_ID.
     */
    public static SearchFragment newInstance(String documentId)
    {
        final SearchFragment fragment = new SearchFragment();
        final Bundle bundle = new Bundle();

        bundle.putString("DOCUMENT_ID", documentId);
        fragment.setSafeArguments(bundle);

        return fragment;
    }

    @Override
    public UrlModel createUrlModel(String link)
    {
        return null;
    }

    @Override
    public void onRedirectionConfirmed(String id, String type, String table)
    {
        // Fetches the analytics object from the provider at each confirmation and skips tracking
        // when the provider yields null. The event records the offline state and the search screen
        // type.
        final AppseeAnalytics analytics = analyticsProvider.get();
        if (analytics != null)
        {
            analytics.trackActionConfirmation(id, type, table, networkStatus.isOffline(), AppseeAnalytics.ScreenType.SEARCH);
        }
    }

    @Override
    public String getIdentifier()
    {
        return AppseeAnalytics.ScreenType.SEARCH.getValue();
    }

    @Override
    public boolean isTopLevel()
    {
        return false;
    }

    @Override
    public void onDismiss2()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The ViewModelProvider is scoped to this fragment and keyed by the simple class name, so
        // a configuration change returns the same SearchViewModel instance. initViewModel then
        // loads the document again.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SearchFragment.class.getSimpleName(), SearchViewModel.class);
        initViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.searchScreen, container, false);
        // The binding observes with the view lifecycle, so values bound from LiveData stop
        // updating once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setData(statusLiveData);

        actionManager = new ActionManager(this, getTag());

        setupRecyclerView();
        setupToolbar();
        setupSearchInput();
        observeFocusRequest();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        // unbind releases the binding, and clearing the field stops the fragment from holding the
        // destroyed view hierarchy.
        super.onDestroyView();

        if (binding != null)
        {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item)
    {
        // The home press counts as handled even when no activity is attached.
        if (item.getItemId() == android.R.id.home)
        {
            if (getActivity() != null)
            {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
            return true;
        }
        return super.onMenuItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Refreshes only on a fresh start; no refresh is triggered when the view is restored from
        // saved state.
        if (savedInstanceState == null)
        {
            refreshSearch();
        }
    }

    @Override
    public SearchViewModel getViewModel()
    {
        return viewModel;
    }
}
