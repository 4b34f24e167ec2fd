/*
 * Search screen for one CellFilter. The filter is kept in the arguments, a CellFilterFragment
 * child shows its values, and every search text change is passed to that child. onCreate sets up
 * the view model and the child list, and the query listener writes to that child. Both the back
 * icon and the title close an open search view first, and otherwise pop the parent back stack.
 */
package app.itemstream;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding2.ParamsSearchBinding5;
import app.res.ResourceIds2;
import app.res.ResourceIdsExtra;
import app.res.ViewIds;
import com.lapism.searchview.widget.SearchLayout.OnOpenCloseListener;
import com.lapism.searchview.widget.SearchLayout.OnQueryTextListener;
import app.state.ThemeColors;
import app.upload2.DrawableFactory;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

import org.parceler.Parcels;

/**
 * Display the filter search fragment
 *
 */
public class FilterSearchFragment extends BaseFilterFragment {
    public static final String TAG;

    static {
        TAG = "m1";
    }


   /**
    * Must be set before onCreate, which passes it to ViewModelProvider. filterState must be set
    * before onCreateView, which reads its current value.
    */
   ViewModelProvider.Factory viewModelFactory;
   LiveData<ThemeColors> filterState;

   private CellFilterViewModel viewModel;
   private ParamsSearchBinding5 binding;
    /**
     * Assigned in onCreate by showValueList. Every text change is forwarded to it.
     */
    private CellFilterFragment valueListFragment;
    public FilterSearchFragment() {
        // Required empty public constructor
    }


    private void bindSearchView() {
       Context context = getContext();
       // filterState.getValue() must already hold ThemeColors here. Its icon color tints the
       // search logo.
       Drawable searchIcon = DrawableFactory.createColoredDrawable(context, filterState.getValue().getIconColor(), ResourceIdsExtra.searchIconColor);
      binding.searchView.setLogoIcon(searchIcon);
      binding.searchView.setOnQueryTextListener(new OnQueryTextListener() {
         @Override
         public boolean onQueryTextSubmit(CharSequence query) {
            // Submitting is consumed and does nothing else, because the list is already filtered
            // as the text changes.
            return true;
         }

         @Override
         public void onQueryTextChange(CharSequence newText) {
            onSearchTextChanged(newText.toString());
         }
      });

      binding.searchView.setOnOpenCloseListener(new OnOpenCloseListener() {
         @Override
         public void onOpen() {
            // Opening switches to the normal text color and clears any old query. Closing returns
            // to the hint color.
            binding.searchView.setTextColor(filterState.getValue().getTextColor());
            binding.searchView.setQuery("", false);
         }

         @Override
         public void onClose() {
            binding.searchView.setTextColor(filterState.getValue().getHintColor());

         }
      });

      CellFilter cellFilter = getCellFilter();

      // The subtitle is empty when the arguments hold no filter.
      binding.subtitleText.setText(cellFilter != null ? cellFilter.getTitle() : "");
   }

    private void onBackClick(View view) {
        handleBack();
    }

    private void onNavigateUpClick(View view) {
        handleBack();
    }

    private void onClearSearchClick(View v) {
        binding.searchView.setQuery(null, false);
    }

    /**
     * The filter goes in through setFilter2. Before attachment there is no view model or child
     * yet, so only the arguments are written.
     */
    public static FilterSearchFragment newInstance(CellFilter cellFilter) {
        FilterSearchFragment fragment = new FilterSearchFragment();
        fragment.setFilter2(cellFilter);
        return fragment;
    }

    private void onSearchTextChanged(String query) {
        valueListFragment.onSearchQueryChanged(query);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CellFilterViewModel.class);
        viewModel.setFilter(getCellFilter());
    }

    /**
     * The first back closes an open search view. After that, a null name with
     * POP_BACK_STACK_INCLUSIVE pops every entry on the parent manager's back stack.
     */
    private void handleBack() {
        if (binding.searchView.isOpen()) {
            binding.searchView.close();
        } else {
            getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private CellFilter getCellFilter() {
        Bundle args = getSafeArguments();
        // The filter is stored Parceler-wrapped under "cellFilter". The result is null when there
        // are no arguments.
        return args != null ? (CellFilter) Parcels.unwrap(args.getParcelable("cellFilter")) : null;
    }

    /**
     * A child found by the tag "filter_value_list", such as one the fragment manager restored, is
     * reused. A new child is added only if none is added yet, so repeated calls do not stack
     * copies.
     */
    private void showValueList() {
        valueListFragment = (CellFilterFragment) getChildFragmentManager().findFragmentByTag("filter_value_list");

        if (valueListFragment == null) {
            valueListFragment = CellFilterFragment.newInstance(getCellFilter());
        }
        if (!valueListFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(ViewIds.fragmentContainer, valueListFragment, "filter_value_list").commit();
        }
    }

    public void setFilter2(CellFilter cellFilter) {
        // A fresh Bundle replaces the arguments, so it holds only this filter.
        Bundle args = new Bundle();
        args.putParcelable("cellFilter", Parcels.wrap(cellFilter));
        setSafeArguments(args);

        // Check if viewModel is initialized before using it
        if (viewModel != null) {
            // Skipped before onCreate. After that, the view model and the child list are both
            // updated to the new filter.
            viewModel.setFilter(cellFilter);
        }

        // Update the value list once this fragment is added
        if (isAdded()) {
            valueListFragment = (CellFilterFragment) getChildFragmentManager().findFragmentByTag("filter_value_list");
            if (valueListFragment != null) {
                valueListFragment.setFilter(cellFilter);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model comes first, then the child list, and both read the same argument filter.
        initViewModel();
        showValueList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.paramsSearchLayout, container, false);
        binding.setScreenState(filterState);
        bindSearchView();
        binding.backIcon.setOnClickListener(this::onBackClick);
        binding.titleText.setOnClickListener(this::onNavigateUpClick);
        binding.clearButton.setOnClickListener(this::onClearSearchClick);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, binding is null, and the click handlers and the search listeners all read
        // it.
        if ( binding != null ) {
            binding.unbind();
            binding = null;
        }
    }

}
