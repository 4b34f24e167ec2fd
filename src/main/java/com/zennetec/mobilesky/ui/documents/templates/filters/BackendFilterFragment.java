/*
 * Shows a filter screen for document filters supplied by a backend and turns the user's choices
 * into request parameters for the calling activity. Its arguments (filters, categories and a
 * filter id) live in a cached Bundle found through the host activity's intent. getFilterMap
 * narrows the filters to those shared by the categories in play and adds a merged sorting entry
 * under the empty-string key. onAttach loads the arguments, onCreate builds the view model and
 * pushes the narrowed list into it, and onCreateView inflates the binding, wires observers and the
 * toolbar, then shows either an error title or the child filter list. On apply, each filter kind
 * is converted to operations and returned, with category ids and sort direction, through a cache
 * bundle with RESULT_OK.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonPrimitive;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.utils.BundleUtils;
import com.zennetec.mobilesky.utils.SnackbarFactory;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BooleanFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Range;
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.utils.parcelable.Pair;

import org.parceler.Parcels;

import app.upload2.AccessibilityHelper;
import collections.CollectionUtils;
import app.databinding2.ToolbarButtonBinding;
import app.itemstream.BaseFilterFragment;
import app.itemstream.FilterDefaultsKt;
import app.itemstream.FilterHost;
import app.itemstream.FilterListViewModel;
import app.itemstream.FilterSelectionListener;
import app.util.ColorUtils2;
import logging.Logger2;
import res.R;
import app.state.ThemeColors;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Relies on BaseFilterFragment for setSafeArguments and clearSelection, and overrides its
 * getSafeArguments so every argument read goes through the activity's bundle cache.
 */
public class BackendFilterFragment extends BaseFilterFragment{

    public static final String TAG = "a";

    private ToolbarButtonBinding binding;

    /**
     * initViewModel hands this to ViewModelProvider during onCreate, so it needs a value before
     * then.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Besides being observed, its current value is read directly by setupToolbar and applyFilters,
     * so it should already hold a ThemeColors when the view is created.
     */
    LiveData<ThemeColors> filterState;

    /**
     * Holds the clear-selection and select-all flags that drive the binding's expanded state and
     * button enabled state.
     */
    private FilterListViewModel viewModel;
    /**
     * Set by showFilterList to the child list fragment, and cleared when a search or a
     * default-category reset happens.
     */
    private FilterSelectionListener filterListFragment;

    /**
     * Appends one FilterConditions entry for filterId only when the filter is a FiltersModel,
     * isFilterEmpty is false and the matching builder yields at least one operation. A type that
     * none of the branches matches keeps the empty list, so nothing is added. Example: a
     * TextFilter holding "abc" adds one entry with a single operation carrying "abc".
     */
    private void addFilterConditions(List<ListParamFilterValue.FilterConditions> filterConditions, String filterId, CellFilter filter) {
        // The Boolean.TRUE.equals wrapper gives the same result as the plain instanceof test.
        if (!Boolean.TRUE.equals(filter instanceof FiltersModel) || FilterDefaultsKt.isFilterEmpty(filter)) return;
        FiltersModel tempFilter = (FiltersModel) filter;
        ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();
        if (tempFilter instanceof BoxFilter) {
            BoxFilter boxFilter = (BoxFilter) tempFilter;
            operations = boxOperations(boxFilter);
        }
        else if (tempFilter instanceof TextFilter) {
            TextFilter textFilter = (TextFilter) tempFilter;
            operations = textOperations(textFilter);
        }
        else if (tempFilter instanceof BooleanFilter) {
            BooleanFilter booleanFilter = (BooleanFilter) tempFilter;
            operations = booleanOperations(booleanFilter);
        }
        else if (tempFilter instanceof ListFilter) {
            ListFilter listFilter = (ListFilter) tempFilter;
            operations = listOperations(listFilter);
        }
        else if (tempFilter instanceof DateFilter) {
            DateFilter dateFilter = (DateFilter) tempFilter;
            operations = dateOperations(dateFilter);
        }
        else if (tempFilter instanceof SliderFilter) {
            SliderFilter sliderFilter = (SliderFilter) tempFilter;
            operations = sliderOperations(sliderFilter);
        }
        else if (tempFilter instanceof DurationFilter) {
            DurationFilter durationFilter = (DurationFilter) tempFilter;
            operations = durationOperations(durationFilter);
        }

        // Filters whose values were all blank or missing produce no operations and are left out
        // instead of sending an empty condition.
        if (!operations.isEmpty()) {
            // The filter's encryption context travels with the id so each condition carries it to
            // the request.
            String encryptionContextString = tempFilter.getEncryptionContextString();
            filterConditions.add(new ListParamFilterValue.FilterConditions(filterId, encryptionContextString, operations));
        }
    }


    /**
     * Returns null when the bundle is null or has no "filter_id" entry.
     */
    private String getFilterId() {
        Bundle bundle = getSafeArguments();
        return bundle == null ? null : bundle.getString("filter_id");
    }

    /**
     * Merges the sort options of every ItemSorting whose id is in sortConditions into one new
     * ItemSorting and carries over the current selection from the empty-key entry. The selection's
     * second value names a sort filter id; when that id is among sortConditions, the selection is
     * narrowed to pairs with that id. Example: a selection whose second is "price" with
     * sortConditions ["price","date"] yields options from both filters and keeps only the "price"
     * pairs selected.
     */
    private CellFilter buildItemSorting(List<String> sortConditions, HashMap<String, CellFilter> mapFilters) {
        CellFilter itemSortings = new ItemSorting();
        List<Pair> sorting = new ArrayList<>();
        List<String> sortingSelectedKeys = new ArrayList<>();
        // The empty-string key holds the active sorting filter, as placed there by getFilterMap.
        CellFilter cellFilter = mapFilters.get("");
        List<Pair> sortSelectedValues = null;

        if (cellFilter != null && !cellFilter.getSelectedValues().isEmpty()) {
            sortSelectedValues = cellFilter.getSelectedValues();
            sortSelectedValues.forEach(values -> addPairValue(sortingSelectedKeys, values));
        }

        for (String sortId : sortConditions) {
            CellFilter sortFilter = mapFilters.get(sortId);

            // The empty key is skipped so the active sorting filter's values are not added a
            // second time under its alias.
            if (sortFilter instanceof ItemSorting && !sortId.equals(""))   {
                sorting.addAll(sortFilter.getSortingAllValues());
                for (String s : sortingSelectedKeys) {
                    if (sortId.equals(s) && sortSelectedValues != null) {
                        // Each matching key reassigns the selection to pairs whose second equals
                        // that key, then pushes it into the merged filter.
                        sortSelectedValues = sortSelectedValues.stream().filter(values -> matchesPairValue(s, values)).collect(Collectors.toList());
                        itemSortings.setSelection(sortSelectedValues);
                    }
                }
            }
        }

        // Options are sorted when the filter id matches the mj_doc_supply_chain_category string or
        // shouldSortValues reports several sorting categories or the all-category; otherwise they
        // keep the order of sortConditions.
        if (Boolean.TRUE.equals(getFilterId().equals(getString(R.string.mj_doc_supply_chain_category)) || shouldSortValues()))
            Collections.sort(sorting);

        itemSortings.addSortingValue(sorting);
        return itemSortings;
    }

    /**
     * Collects the second element of a selected pair, which is compared against sort filter ids.
     */
    private static void addPairValue(List<String> sortingSelectedKeys, Pair pair) {
        sortingSelectedKeys.add(pair.getSecond());
    }

    /**
     * True when the pair's second element equals the given sort filter id.
     */
    private static boolean matchesPairValue(String s, Pair p) {
        return p.getSecond().equals(s);
    }

    /**
     * Parses with the default locale's NumberFormat, so grouping and decimal marks follow the
     * device locale; in an English locale "1,234.5" becomes 1234.5. NumberFormat reads only the
     * leading numeric part, so "12abc" becomes 12. On a ParseException the error is logged and an
     * empty-string primitive is returned, so the caller still sends an operation.
     */
    private JsonPrimitive toJsonNumber(String strNum) {
        JsonPrimitive result;

        try {
            Number num = NumberFormat.getInstance().parse(strNum);
            result = num == null ? new JsonPrimitive("") : new JsonPrimitive(num);
        }
        catch (ParseException e) {
            Logger2.logError(e);
            result = new JsonPrimitive("");
        }

        return result;
    }

    /**
     * Always returns a single-element list: one ListParamFilterValue combining the filter id, the
     * condition list, the selected category ids and the optional sort list. itemSortings stays
     * null when no sort is selected.
     */
    private ArrayList<ListParamFilterValue> buildParams(Map<String, CellFilter> map) {
        ArrayList<ListParamFilterValue> result = new ArrayList<>();
        ArrayList<ListParamFilterValue.FilterConditions> filterConditions = new ArrayList<>();

        for (Map.Entry<String, CellFilter> entry : map.entrySet()) {
            String strFilterId = entry.getKey();
            CellFilter filter = entry.getValue();

            // Sorting entries, including the empty-key alias, are sent as itemSortings and never
            // as conditions.
            if (filter instanceof ItemSorting) continue;
            addFilterConditions(filterConditions, strFilterId, filter);
        }

        ArrayList<ListParamFilterValue.ItemSortings> itemSortings = null;
        CellFilter cellFilter = map.get("");

        if (cellFilter != null) {
            List<Pair> sortSelectedValues = cellFilter.getSelectedValues();

            // Only the first selected sort pair is used; its second element is the sort filter id.
            if (!sortSelectedValues.isEmpty() && sortSelectedValues.get(0) != null) {
                Pair p = sortSelectedValues.get(0);
                String sortId = p.getSecond();

                // The sort direction is stored after the last '^' of the value
                String s = p.getFirst();
                // Without a '^', lastIndexOf gives -1 and the whole string is parsed. parseBoolean
                // returns true only for "true" in any case, so "price^TRUE" gives true and
                // "price^asc" gives false.
                String substring = s.substring(s.lastIndexOf("^")+1);
                boolean bIsAsc = Boolean.parseBoolean(substring);

                ListParamFilterValue.ItemSortings sortings = new ListParamFilterValue.ItemSortings(sortId, bIsAsc);
                itemSortings = new ArrayList<>();
                itemSortings.add(sortings);
            }
        }

        List<String> lCategories = new ArrayList<>();

        // The all-category id itself is never sent. When it is selected, getSelectedCategories
        // returns every category, so the request lists all the other ids.
        for (Category category : getSelectedCategories()) {
            if (!category.getId().equals(getResources().getString(R.string.mj_doc_all_category))) {
                lCategories.add(category.getId());
            }
        }

        String strFilterId = getFilterId();
        result.add(new ListParamFilterValue(strFilterId, filterConditions, lCategories, itemSortings));
        return result;
    }

    /**
     * When the selected all-category is met, the full category list replaces the result and any
     * categories collected before it are dropped. Example: [A selected, All selected, B] returns
     * [A, All, B], which buildParams then strips of All. Otherwise only the selected categories
     * are returned, in order.
     */
    private List<Category> getSelectedCategories() {
        String allCategoryId = requireContext().getResources().getString(R.string.mj_doc_all_category);
        List<Category> selectedCategories = new ArrayList<>();
        List<Category> categories = getCategories();

        for (Category category : categories) {
            if (category.getId().equals(allCategoryId) && category.isSelected()) {
                selectedCategories = categories;
                break;
            }

            if (category.isSelected()) {
                selectedCategories.add(category);
            }
        }

        return selectedCategories;
    }

    /**
     * Without category filtering, returns the filters keyed by id. With it, keeps only the filter
     * ids that every category in play has in common, built by intersecting their lists with
     * retainAll. Example: A {f1,f2} and B {f2,f3} both selected leave only f2. It also updates the
     * view model's search and clear flags, so viewModel must exist before it is called with true.
     */
    private HashMap<String, CellFilter> getFilterMap(boolean bApplyCategoryFilters) {
        HashMap<String, CellFilter> updatedMapFilters;
        HashMap<String, CellFilter> mapFilters = new HashMap<>();
        Bundle args = getSafeArguments();

        if (args != null) {
            //! Get list of filters
            List<CellFilter> sList = Parcels.unwrap(args.getParcelable("be_filters"));

            //! Make map of filters
            if (!CollectionUtils.isEmpty(sList)) {
                // The first filter is also stored under the empty key when it is a sorting filter,
                // so buildParams and buildItemSorting can find the active sort.
                if (sList.get(0) instanceof ItemSorting) mapFilters.put("", sList.get(0));
                // A later filter with the same id overwrites an earlier one.
                for (CellFilter f : sList) mapFilters.put(f.getId(), f);
            }
        }

        // The unfiltered map keeps the flags untouched; clearSelections and applyFilters rely on
        // this full set.
        if (!bApplyCategoryFilters) return mapFilters;

        List<Category> categories = getCategories();
        updatedMapFilters = new HashMap<>();
        String allCategoryId = requireContext().getResources().getString(R.string.mj_doc_all_category);
        List<String> lFilterConditionIds = null;
        List<String> lItemSortingIds = null;
        boolean bFound = false;

        // With no categories, the full map is returned and the search and clear flags are left as
        // they were.
        if (!categories.isEmpty()) {
            boolean bIsAllCategorySelected = hasAllCategorySelected();

            for (Category category : categories) {
                // When the all-category is selected, every other category counts, whether or not
                // it is selected itself.
                if (bIsAllCategorySelected) {
                    if (category.getId().equals(allCategoryId)) continue;

                    if (lFilterConditionIds == null) {
                        // The category's list is copied so the later retainAll calls never change
                        // the category's own data.
                        lFilterConditionIds = new ArrayList<>(category.getFilterConditionIds());
                    }
                    else {
                        lFilterConditionIds.retainAll(category.getFilterConditionIds());
                    }

                    if (lItemSortingIds == null) {
                        lItemSortingIds = new ArrayList<>(category.getItemSortingIds());
                    }
                    else {
                        lItemSortingIds.retainAll(category.getItemSortingIds());
                    }
                }
                else if (category.isSelected()) {
                    if (lFilterConditionIds == null) {
                        lFilterConditionIds = new ArrayList<>(category.getFilterConditionIds());
                    }
                    else {
                        lFilterConditionIds.retainAll(category.getFilterConditionIds());
                    }

                    if (lItemSortingIds == null) {
                        lItemSortingIds = new ArrayList<>(category.getItemSortingIds());
                    }
                    else {
                        lItemSortingIds.retainAll(category.getItemSortingIds());
                    }
                }
            }

            // Stays null when no category was considered, in which case no filters are kept.
            if (Boolean.TRUE.equals(lFilterConditionIds != null)) {
                for (String filterId : lFilterConditionIds) {
                    CellFilter cellFilter = mapFilters.get(filterId);

                    if (Boolean.TRUE.equals(cellFilter != null)) {
                        updatedMapFilters.put(filterId, cellFilter);

                        // bFound turns true once any kept filter has a selection and then stays
                        // true.
                        if (!bFound) bFound = !cellFilter.getSelectedValues().isEmpty();
                    }
                }
            }

            //! Insert sorting filter
            if (Boolean.TRUE.equals(lItemSortingIds != null)) {
                CellFilter sortFilter = buildItemSorting(lItemSortingIds, mapFilters);

                // A non-empty sort selection also counts as a user choice, so bFound becomes true.
                if (Boolean.FALSE.equals(bFound || sortFilter.getSelectedValues().isEmpty()))
                    bFound = true;

                // The merged sort filter replaces the original sorting entry under the empty key.
                updatedMapFilters.put("", sortFilter);
            }

            // Search and clear are enabled only when some kept filter or the sort has a selection.
            setSearchEnabled(bFound);
            setClearEnabled(bFound);
            return updatedMapFilters;
        }

        return mapFilters;
    }

    /**
     * Returns a new empty list when the arguments lack "be_filter_categories", so callers can loop
     * without null checks.
     */
    private ArrayList<Category> getCategories() {
        Bundle args = getSafeArguments();

        if (args != null) {
            ArrayList<Category> categories = Parcels.unwrap(args.getParcelable("be_filter_categories"));
            if (Boolean.TRUE.equals(categories != null))
                return categories;
        }

        return new ArrayList<>();
    }

    /**
     * Order follows the HashMap's values, which is not defined by insertion.
     */
    private ArrayList<CellFilter> getFilterList(boolean bApplyCategoryFilters) {
        return new ArrayList<>(getFilterMap(bApplyCategoryFilters).values());
    }

    /**
     * Only the first selected value is used. parseBoolean treats "TRUE" or "true" as true and any
     * other text as false, and the result is sent under the filter's operator id.
     */
    private ArrayList<ListParamFilterValue.Operations> booleanOperations(BooleanFilter pFilter) {
        List<Pair> values = pFilter.getSelectedValues();
        String strOperation = pFilter.getOperator().getId();
        ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();

        if (!values.isEmpty()) {
            ArrayList<JsonPrimitive> setValues = new ArrayList<>();
            boolean bool = Boolean.parseBoolean(values.get(0).getFirst());
            setValues.add(new JsonPrimitive(bool));
            ListParamFilterValue.Operations operation = new ListParamFilterValue.Operations(strOperation, setValues);
            operations.add(operation);
        }
        return operations;
    }

    /**
     * The value at index 0 goes under the range's from operation and every later one under its to
     * operation. Blank or null values are skipped. Example: ["10", ""] sends only a from operation
     * with 10, and ["", "20"] sends only a to operation with 20.
     */
    private ArrayList<ListParamFilterValue.Operations> boxOperations(BoxFilter pFiter) {
        List<Pair> values = pFiter.getSelectedValues();
        String startOperationId = pFiter.getRange().getFrom().getId();
        String endOperationId = pFiter.getRange().getTo().getId();
        ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();

        for (int index = 0; Boolean.TRUE.equals(index < values.size()); index++) {
            String strValue = values.get(index).getFirst();

            if (Boolean.FALSE.equals(strValue == null || strValue.isEmpty())) {
                ArrayList<JsonPrimitive> setValues = new ArrayList<>();
                setValues.add(toJsonNumber(strValue));

                if (index == 0) {
                    ListParamFilterValue.Operations operationStart = new ListParamFilterValue.Operations(startOperationId, setValues);
                    operations.add(operationStart);
                }
                else {
                    ListParamFilterValue.Operations operationEnd = new ListParamFilterValue.Operations(endOperationId, setValues);
                    operations.add(operationEnd);
                }
            }
        }

        return operations;
    }
    /**
     * An operator takes precedence over a range. With an operator, the first selected date is sent
     * as one operation. With a range, both bounds are sent only when at least two dates exist,
     * using the first and last, so a range with one date sends nothing.
     */
    private ArrayList<ListParamFilterValue.Operations> dateOperations(DateFilter datePickerFilter) {
        ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();
        String operationId;
        ArrayList<JsonPrimitive> values = new ArrayList<>();
        if (datePickerFilter.getOperator() != null) {
            operationId = datePickerFilter.getOperator().getId();
            if (!datePickerFilter.getSelectedDateInLong().isEmpty())
                values.add(new JsonPrimitive(datePickerFilter.getSelectedDateInLong().get(0)));
            if (!values.isEmpty()) {
                ListParamFilterValue.Operations operation = new ListParamFilterValue.Operations(operationId, values);
                operations.add(operation);
            }
        } else if (datePickerFilter.getRange() != null) {
            String operationStartId = datePickerFilter.getRange().getFrom().getId();
            String operationEndId = datePickerFilter.getRange().getTo().getId();
            List<Long> selectedDateInLongs = datePickerFilter.getSelectedDateInLong();
            if (selectedDateInLongs.size() > 1) {
                JsonPrimitive start = new JsonPrimitive(selectedDateInLongs.get(0));
                ArrayList<JsonPrimitive> startList = new ArrayList<>(1);
                startList.add(start);
                ListParamFilterValue.Operations operationStart = new ListParamFilterValue.Operations(operationStartId, startList);
                operations.add(operationStart);
                JsonPrimitive end = new JsonPrimitive(selectedDateInLongs.get(selectedDateInLongs.size() - 1));
                ArrayList<JsonPrimitive> endList = new ArrayList<>(1);
                endList.add(end);
                ListParamFilterValue.Operations operationEnd = new ListParamFilterValue.Operations(operationEndId, endList);
                operations.add(operationEnd);
            }
        }
        return operations;
    }

    /**
     * Unlike the box and slider builders, values are sent as strings and not as numbers. A missing
     * from or to bound leaves an empty-string operation id. Index 0 uses the from id and later
     * indexes use the to id.
     */
    private ArrayList<ListParamFilterValue.Operations> durationOperations(DurationFilter filter) {
        ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();
        List<Pair> selectedValues = filter.getSelectedValues();
        Range operationRange = filter.getRange();

        if (operationRange != null) {
            String start = "";
            String end = "";

            if (operationRange.getFrom() != null) {
                start = operationRange.getFrom().getId();
            }

            if (operationRange.getTo() != null) {
                end = operationRange.getTo().getId();
            }

            for (int index = 0; index < selectedValues.size(); index++) {
                String selectedValue = selectedValues.get(index).getFirst();

                if (selectedValue != null && !selectedValue.isEmpty()) {
                    ArrayList<JsonPrimitive> primitiveValueList = new ArrayList<>();
                    JsonPrimitive value = new JsonPrimitive(selectedValue);
                    primitiveValueList.add(value);

                    if (index == 0) {
                        ListParamFilterValue.Operations to = new ListParamFilterValue.Operations(start, primitiveValueList);
                        operations.add(to);
                    }
                    else {
                        ListParamFilterValue.Operations from = new ListParamFilterValue.Operations(end, primitiveValueList);
                        operations.add(from);
                    }
                }
            }
        }

        return operations;
    }

    /**
     * Sends the second element of every selected pair together in one operation; no selection
     * means no operation.
     */
    private ArrayList<ListParamFilterValue.Operations> listOperations(ListFilter pFilter) {
        List<Pair> values = pFilter.getSelectedValues();
        String strOperation = pFilter.getOperator().getId();
        ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();
        ArrayList<JsonPrimitive> setValues = new ArrayList<>();

        for (int index = 0; index < values.size(); index++)
            setValues.add(new JsonPrimitive(values.get(index).getSecond()));

        if (!setValues.isEmpty())
            operations.add(new ListParamFilterValue.Operations(strOperation, setValues));

        return operations;
    }

    /**
     * Float.parseFloat does not depend on the locale, so "1.5" parses anywhere, and a non-numeric
     * value throws a NumberFormatException that is not caught here. Index 0 maps to the from id
     * and later indexes to the to id.
     */
    private ArrayList<ListParamFilterValue.Operations> sliderOperations(SliderFilter filter) {
        ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();
        List<Pair> selectedValues = filter.getSelectedValues();
        Range operationRange = filter.getRange();

        if (operationRange != null) {
            String start = "";
            String end = "";

            if (operationRange.getFrom() != null) {
                start = operationRange.getFrom().getId();
            }

            if (operationRange.getTo() != null) {
                end = operationRange.getTo().getId();
            }

            for (int index = 0; index < selectedValues.size(); index++) {
                String strValue = selectedValues.get(index).getFirst();

                if (strValue != null && !strValue.isEmpty()) {
                    float value = Float.parseFloat(strValue);

                    ArrayList<JsonPrimitive> primitiveValueList = new ArrayList<>();
                    JsonPrimitive primitiveValue = new JsonPrimitive(value);
                    primitiveValueList.add(primitiveValue);

                    if (index == 0) {
                        ListParamFilterValue.Operations from = new ListParamFilterValue.Operations(start, primitiveValueList);
                        operations.add(from);
                    }
                    else {
                        ListParamFilterValue.Operations to = new ListParamFilterValue.Operations(end, primitiveValueList);
                        operations.add(to);
                    }
                }
            }
        }

        return operations;
    }

    /**
     * Only the first selected value is sent, as a string, under the operator id.
     */
    private ArrayList<ListParamFilterValue.Operations> textOperations(TextFilter textFilter) {
        List<Pair> values = textFilter.getSelectedValues();
        String strOperation = textFilter.getOperator().getId();
        ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();

        if (Boolean.FALSE.equals(values.isEmpty())) {
            ArrayList<JsonPrimitive> setValues = new ArrayList<>();
            setValues.add(new JsonPrimitive(values.get(0).getFirst()));
            ListParamFilterValue.Operations operation = new ListParamFilterValue.Operations(strOperation, setValues);
            operations.add(operation);
        }

        return operations;
    }

    /**
     * Runs on view creation and again on each theme change. The home icon is tinted with the
     * current header text color read straight from filterState.
     */
    private void setupToolbar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (Boolean.TRUE.equals(activity != null)) {
            activity.setSupportActionBar(binding.innerBinding.toolbar);
            ActionBar actionBar = activity.getSupportActionBar();

            if (actionBar != null) {
                ThemeColors themeColors = filterState.getValue();

                actionBar.setHomeAsUpIndicator(ColorUtils2.getTintedDrawable(getContext(), R.drawable.ic_arrow_back, themeColors.getScreenHeaderTextColor()));
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }

            binding.innerBinding.secondaryText.setText(R.string.mj_edit_filter_text_hint);
        }

        // These steps run even without an activity, so the reset text and action button are always
        // wired.
        binding.innerBinding.primaryText.setVisibility(View.VISIBLE);
        binding.innerBinding.primaryText.setText(R.string.custom_map_reset);
        binding.innerBinding.primaryText.setMinHeight(getResources().getDimensionPixelSize(R.dimen.toolbar_icon_min_size));
        // The primary text shows the reset label, and its click runs submitSearch, which clears
        // selections.
        binding.innerBinding.primaryText.setOnClickListener(this::onSearchClicked);
        binding.actionButton.setOnClickListener(this::onApplyClicked);
    }

    /**
     * True only when the all-category is both present and selected.
     */
    private boolean hasAllCategorySelected() {
        String allCategoryId = requireContext().getResources().getString(R.string.mj_doc_all_category);
        List<Category> categories = getCategories();

        for (Category category : categories) {
            if (Boolean.TRUE.equals(category.isSelected() && category.getId().equals(allCategoryId)))
                return true;
        }

        return false;
    }

    /**
     * Also true for an empty list, since allMatch on an empty stream is true.
     */
    private boolean allFiltersDefault(List<CellFilter> filters) {
        return filters.stream().allMatch(FilterDefaultsKt::isFilterEmpty);
    }

    /**
     * Returns true for an empty list, since allMatch on an empty stream is true.
     */
    private boolean allFiltersValid(List<CellFilter> filters) {
        return filters.stream().allMatch(FilterDefaultsKt::isFilterInvalid);
    }

    /**
     * The label text is used only in the accessibility announcement, for example "<label>
     * Successfully".
     */
    private void onSearchClicked(View view) {
        submitSearch(binding.innerBinding.primaryText.getText().toString());
    }

    /**
     * Applies the category-narrowed map, including the merged sort entry.
     */
    private void onApplyClicked(View view) {
        applyFilters(getFilterMap(true));
    }

    /**
     * The binding is null after onDestroyView, so updates that arrive late are ignored.
     */
    private void onPrimaryStateChanged(Boolean bool) {
        if (Boolean.TRUE.equals(this.binding != null))
            this.binding.setExpanded(bool);
    }

    /**
     * Same null guard as onPrimaryStateChanged, for the select-all flag.
     */
    private void onSecondaryStateChanged(Boolean bool) {
        if (Boolean.TRUE.equals(this.binding != null))
            this.binding.setButtonEnabled(bool);
    }

    /**
     * Rebinds the LiveData, rebuilds the toolbar with the new colors, and executePendingBindings
     * applies the binding changes at once.
     */
    private void onFilterStateChanged(ThemeColors data) {
        binding.setLiveData(filterState);
        setupToolbar();
        binding.executePendingBindings();
    }

    /**
     * Only sorting filters are cleared and reported to the host; the cast assumes a FilterHost
     * context, which the caller checks.
     */
    private void clearItemSorting(CellFilter filter) {
        if (filter instanceof ItemSorting) {
            filter.clearSelection();
            ((FilterHost) getContext()).onFilterEdited(filter);
        }
    }

    public static BackendFilterFragment newInstance() {
        return new BackendFilterFragment();
    }

    /**
     * viewModel is assigned before getFilterList(true) runs, because getFilterMap updates flags
     * through it. Runs in onCreate, before the view and observers exist.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FilterListViewModel.class);
        viewModel.applyFilters(getFilterList(true), FilterMode.getDefault(), 0, false);
    }

    /**
     * The view's lifecycle owner is used so the observers are removed when the view is destroyed.
     */
    private void observeViewModel() {
        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.getClearSelectionLive().observe(owner, this::onPrimaryStateChanged);
        viewModel.getSelectAllLive().observe(owner, this::onSecondaryStateChanged);
    }

    /**
     * Marks the first category whose id matches the all-category as selected and reports it to the
     * host, then clears the child list's selection.
     */
    private void selectDefaultCategory() {
        if (getContext() instanceof FilterHost) {
            List<Category> categories = getCategories();

            for (Category category : categories) {
                if (getResources().getString(R.string.mj_doc_all_category).equals(category.getId())) {
                    category.setSelected(true);
                    ((FilterHost) getContext()).onCategorySelected(category);
                    break;
                }
            }
        }

        if (Boolean.TRUE.equals(filterListFragment != null)) {

            filterListFragment.clearSelection();
        }
    }

    /**
     * Resets everything in order: base selection, child list, sorting filters, the select-all flag
     * set to true, then the all-category as default. Last, an accessibility announcement is made
     * through the system AccessibilityManager.
     */
    private void submitSearch(String pSearchText) {
        super.clearSelection();

        if (this.filterListFragment != null) filterListFragment.clearSelection();

        this.clearSelections();
        this.viewModel.setSelectAll(true);
        this.selectDefaultCategory();

        String announceText = String.format("%1$s Successfully", pSearchText);
        AccessibilityManager manager = (AccessibilityManager) requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        AccessibilityHelper.announceText(manager, announceText, requireContext().getPackageName());
    }

    /**
     * Uses the unfiltered list so sorting filters hidden by the current categories are cleared
     * too.
     */
    private void clearSelections() {
        if (getContext() instanceof FilterHost) {
            getFilterList(false).forEach(this::clearItemSorting);
        }
    }

    /**
     * An API error flag takes precedence over an empty filter list, and -1 marks the no-error
     * case. Returns true when a message is shown, which also hides the apply button and the reset
     * text.
     */
    private boolean showErrorIfNeeded() {
        Bundle args = getSafeArguments();

        if (args == null) return false;

        List<CellFilter> sList = Parcels.unwrap(args.getParcelable("be_filters"));
        int strResId;

        if (args.getBoolean("filter_api_error", false)) {
            strResId = R.string.mj_filter_fetch_error_message;
        }
        else if (sList == null || sList.isEmpty()) {
            strResId = R.string.mj_empty_result_filter_message;
        }
        else {
            strResId = -1;
        }

        if (strResId != -1) {
            binding.titleView.setText(strResId);
            binding.titleView.setVisibility(View.VISIBLE);
            binding.actionButton.setVisibility(View.GONE);
            binding.innerBinding.primaryText.setVisibility(View.GONE);
            return true;
        }

        binding.titleView.setVisibility(View.GONE);
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.innerBinding.primaryText.setVisibility(View.VISIBLE);
        return false;
    }

    // Arguments are kept in the app's bundle cache under the key passed in the activity intent
    @Override
    public Bundle getSafeArguments() {
        // Each fallback returns a new empty Bundle, so reads find nothing and writes are not kept.
        Activity activity = getActivity();
        if (Boolean.FALSE.equals(activity != null)) return new Bundle();
        Intent intent = activity.getIntent();
        if (Boolean.FALSE.equals(intent != null)) return new Bundle();

        String bundleCacheKey = intent.getStringExtra("filter_activity_bundle_cache_key");

        if (bundleCacheKey == null) {
            Logger2.logWarning("Must use safe arguments in BackendFilterFragment!!!");
            return new Bundle();
        }

        // Returns whatever the app settings cache holds for the key carried in the intent.
        return SkyNowApp.getAppSettings().getCachedBundle(bundleCacheKey);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so arguments are in place when initViewModel reads them.
        readArgumentsFromActivity(context);
    }

    private void readArgumentsFromActivity(Context context) {
        // Only a FilterActivity host supplies the cache bundle; other hosts leave the arguments
        // unset.
        if (context instanceof FilterActivity) {
            setSafeArguments(((FilterActivity) context).getCacheBundle());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is assigned first because the observers, setupToolbar and initFilterList all
        // use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.backend_filter_fragment, container, false);
        filterState.observe(getViewLifecycleOwner(), this::onFilterStateChanged);
        observeViewModel();
        setupToolbar();
        // Chooses between the error title and the child filter list once the toolbar is set up.
        initFilterList();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference makes the null guards in the state callbacks skip updates after
        // the view is gone.
        if (this.binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    /**
     * True as soon as a second selected category with sorting ids is found, or when the
     * all-category is selected. Example: A and B both selected with sort ids returns true at B,
     * while only A selected returns false.
     */
    public boolean shouldSortValues() {
        int count = 0;
        List<Category> categories = getCategories();

        for (Category category : categories) {
            if (category.isSelected() && category.getItemSortingIds().size() > 0) {
                count++;

                if (count > 1) return true;
            }

            if (category.getId().equals(requireContext().getResources().getString(R.string.mj_doc_all_category))
                    && category.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the view model's select-all flag, which enables the action button through
     * onSecondaryStateChanged.
     */
    void setSearchEnabled(boolean enabled) {
        viewModel.setSelectAll(enabled);
    }

    /**
     * Sets the clear-selection flag, which drives the binding's expanded state through
     * onPrimaryStateChanged.
     */
    void setClearEnabled(boolean enabled) {
        viewModel.setClearSelection(enabled);
    }

    /**
     * When the validity check fails, an error snackbar is shown and the screen stays open.
     * Otherwise the params are built and is_filtered is true when some filter is not empty. The
     * result goes back through a cache bundle with RESULT_OK and the activity finishes.
     */
    void applyFilters(Map<String, CellFilter> filterMap) {
        List<CellFilter> filters = new ArrayList<>(filterMap.values());

        if (!allFiltersValid(filters)) {
            String message = getString(R.string.mj_edit_filter_no_filter_value_message);
            ThemeColors themeColors = filterState.getValue();
            SnackbarFactory.createErrorSnackbar(message, themeColors).showOn(binding.getRoot());
            return;
        }

        ArrayList<ListParamFilterValue> params = buildParams(filterMap);

        Intent resultData = new Intent();
        Bundle activityBundle = new Bundle();
        activityBundle.putParcelable("be_params", Parcels.wrap(params));
        boolean isFilteredApplied = !allFiltersDefault(filters);
        activityBundle.putBoolean("is_filtered", isFilteredApplied);
        // The unfiltered list and categories are sent back so filters hidden by the current
        // categories are kept for the next opening.
        activityBundle.putParcelable("be_filters", Parcels.wrap(getFilterList(false)));
        activityBundle.putParcelable("be_filter_categories", Parcels.wrap(getCategories()));
        // The result bundle is stored through BundleUtils under the same cache key that
        // getSafeArguments reads from the intent.
        Bundle cacheBundle = BundleUtils.toCacheBundle(activityBundle, "filter_activity_bundle_cache_key");
        resultData.putExtras(cacheBundle);
        this.getActivity().setResult(Activity.RESULT_OK, resultData);
        this.getActivity().finish();
    }

    /**
     * Writes into the bundle returned by getSafeArguments, so later reads see the change only when
     * that call returns the same cached Bundle.
     */
    void saveFilters(List<CellFilter> filters) {
        Bundle bundle = getSafeArguments();
        if (Boolean.TRUE.equals(bundle != null)) {
            bundle.putParcelable("be_filters", Parcels.wrap(new ArrayList<>(filters)));
        }
    }

    /**
     * The filter list is refreshed afterwards, because changing categories changes which filters
     * getFilterMap keeps.
     */
    void saveCategories(List<Category> categories) {
        Bundle bundle = getSafeArguments();
        if (Boolean.TRUE.equals(bundle != null))
            bundle.putParcelable("be_filter_categories", Parcels.wrap(new ArrayList<>(categories)));
        refreshFilterList();
    }


    /**
     * Does nothing until the child list fragment has been added under the "filter_list" tag.
     */
    void refreshFilterList() {
        FilterFragment filterFragment = (FilterFragment) getChildFragmentManager().findFragmentByTag("filter_list");

        if (Boolean.TRUE.equals(filterFragment != null)) {
            filterFragment.updateFilters(getFilterList(true), getCategories(), FilterMode.getDefault());
        }
    }

    /**
     * Reuses the existing child fragment or creates one, then adds it into the footerAddButton
     * container only if it is not already added. commitAllowingStateLoss lets the commit run even
     * after state is saved, at the cost of the transaction being lost on restore.
     */
    private void showFilterList() {
        FilterFragment fragment = (FilterFragment) getChildFragmentManager().findFragmentByTag("filter_list");
        List<CellFilter> filters =  getFilterList(true);
        List<Category> categories = getCategories();

        if (Boolean.FALSE.equals(fragment != null)) {
            fragment = FilterFragment.newInstance(filters, categories, FilterMode.getDefault());
        }
        else {
            fragment.updateFilters(filters, categories, FilterMode.getDefault());
        }

        if (Boolean.FALSE.equals(fragment.isAdded())) {
            getChildFragmentManager().beginTransaction().replace(R.id.footerAddButton, fragment, "filter_list").commitAllowingStateLoss();
        }

        filterListFragment = fragment;
    }

    /**
     * The filter list is shown only when showErrorIfNeeded finds neither an API error nor an empty
     * filter list.
     */
    private void initFilterList() {
        if (Boolean.FALSE.equals(showErrorIfNeeded())) {
            showFilterList();
        }
    }
}
