/*
 * Binds one parameter input whose value is picked from a paged reference list, in single-select or
 * multi-select form, and is rebound for each input shown. bind() sets the bound values, builds a
 * selection handler that stores choices and keeps the adapters in step, wires the "all" and
 * "selected" segment buttons, sets up search, and then starts the first list load. Searches go
 * through loadPagedList, which swaps the observed paged list for one filtered by the query. The
 * fields pagedListData, searchResults, initialListSource and errorObserver carry observers across
 * binds, and each bind removes the old ones before adding new ones so they don't pile up.
 */
package app.parameter.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.paging.InitialPagedList
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.barcode.sync.ReferenceListItem
import app.core2.ServerVersion
import com.lapism.searchview.widget.SearchLayout
import app.databinding2.ParameterInputBinding6
import app.di.factories.InputValue
import app.di.factories.InputValueListener
import app.di.screens.ReferenceListActionHandler
import app.di.screens.ReferenceListAdapter
import app.di.screens.ReferenceListAdapter3
import app.di.screens.ReferenceListLoader
import app.di.screens.ScrollGradientListener
import app.parameter.inject.applySearchMode
import app.DrawableRes
import app.res.OfflineModeManager
import app.res.ResourceIds3
import app.res.StringIds2
import app.state.ThemeColors
import app.upload2.AccessibilityHelper
import app.util.ColorUtils2
import com.zennetec.mobilesky.parameter.ParameterTemplateFragment
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.offline.ReferenceListGenerationException
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList

/**
 * View holder for a reference-list input. The init block runs once per holder, and bind runs for
 * every input shown in it. When lifecycleOwner is null, nothing is observed: no hint counter, no
 * error messages, no first load and no search results reach the adapters.
 */
class ReferenceListBinder(
        val binding: ParameterInputBinding6,
        private val lifecycleOwner: LifecycleOwner?,
        val viewModel: ParameterViewModel,
        val adapterValueUpdater: InputValueListener,
        private val singleSelectReferenceListAdapter: ReferenceListAdapter3,
        private val apiVersion: ServerVersion,
        private val hideParentSectionLabel: () -> Unit,
        private val showParentSectionLabel: () -> Unit,
        viewPool: RecyclerView.RecycledViewPool?,
        private val offlineModeTracker: OfflineModeManager,
        private val referenceListHelper: ReferenceListLoader,
        themeColorsLiveData: LiveData<ThemeColors>): ParameterBarcodeBaseViewHolder(binding) {

    /**
     * The paged list from the latest load or search. It is kept only so its observers can be removed
     * before the next query's list is observed, which stops an older query from overwriting newer
     * results.
     */
    private var pagedListData: LiveData<PagedList<ReferenceListItem>>? = null
    /**
     * Receives the first-load paged list through addSource, and is also handed to
     * referenceListHelper.observeInitialRequests. The observer set up in bind counts its
     * non-initial updates to decide when to show the hint.
     */
    private val searchResults = MediatorLiveData<PagedList<ReferenceListItem>>()
    /**
     * The LiveData currently added as a source of searchResults, kept so the next bind can call
     * removeSource on it. Calling addSource again on a LiveData that is already a source, with a
     * different observer, throws IllegalArgumentException.
     */
    private var initialListSource: LiveData<PagedList<ReferenceListItem>>? = null
    /**
     * Kept so that a rebind can remove the previous error observer from
     * viewModel.referenceListError() first; otherwise each bind would add one more handler and
     * show the message several times.
     */
    private var errorObserver: Observer<Any?>? = null
    /**
     * A single decoration instance is added to both recyclers, so the tinted drawable set at the
     * end of bind changes the divider in both lists at once.
     */
    private val dividerDecoration = DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)
    /**
     * Switches to the "selected" segment: it hides the full list and paints the selected button as
     * active. The count is passed as null because the active branch of updateSelectedButton
     * ignores it.
     */
    private val resetSelectionAction: () -> Unit = {
        binding.visible = false
        updateSelectedButton(true, null)
    }

    /**
     * Set as the binding's input binder in init, and given the current input value at the start of
     * every bind.
     */
    private val contentAdapter = ShimmerAffectedInputBinder<Input>(binding.shimmerView, offlineModeTracker, themeColorsLiveData, viewModel.shimmerInputIds(), this, binding)

    /**
     * Runs once per holder. It sets the layout managers, the shared divider, the shared view pool
     * and the fixed segment labels. Later binds rewrite the "selected" label with a count.
     */
    init {
        binding.allReferenceListRecycler.layoutManager = LinearLayoutManager(binding.root.context)
        binding.selectedReferenceListRecycler.layoutManager = LinearLayoutManager(binding.root.context)
        binding.setInputBinder(contentAdapter)
        binding.allReferenceListRecycler.addItemDecoration(dividerDecoration)
        binding.selectedReferenceListRecycler.addItemDecoration(dividerDecoration)
        binding.allReferenceListRecycler.setRecycledViewPool(viewPool)
        binding.selectedReferenceListRecycler.setRecycledViewPool(viewPool)
        // inputActionBinding's button is the "all" segment and iconActionBinding's button is the
        // "selected" segment throughout this class.
        binding.inputActionBinding.button.text = binding.root.context.getString(ResourceIds3.reference_list_all)
        binding.iconActionBinding.button.text = binding.root.context.getString(ResourceIds3.reference_list_selected)
        binding.focusable = false
        // fade the gradient depending on the scroll position of both lists
        ScrollGradientListener().attach(binding.allReferenceListRecycler, binding.gradient)
        ScrollGradientListener().attach(binding.selectedReferenceListRecycler, binding.gradient)
    }

    /**
     * Order matters here. The bound values and the selection handler come first, then the
     * adapters, then search and the error observer, then the first load. The divider tint and
     * executePendingBindings come last, so every variable set above is applied in one pass.
     */
    override fun bind(inputValue: InputValue<Input>,
                      isInputAloneInPage: Boolean,
                      isInputFirstInPage: Boolean,
                      themeColorsLiveData: LiveData<ThemeColors>) {
        contentAdapter.setInputValue(inputValue)
        val input = inputValue.inputElement
        // For REFERENCE inputs the mandatory flag follows whether reference data is available. For
        // every other type it is true only while online.
        val isReferenceType = input.type == InputType.REFERENCE
        val isMandatory = if (isReferenceType)
            viewModel.referenceDataAvailable().get()
        else
            !offlineModeTracker.isOffline()

        binding.mandatory = isMandatory
        //set the input
        binding.input = input
        // A null attributes object or a null multiSelect value both count as false.
        binding.enabled = input.attributes?.multiSelect == true
        // The full list is visible unless the saved filter for this input id is SELECTED. A
        // missing filter map or a missing entry gives true, so a new input opens on the "all"
        // segment.
        binding.visible = viewModel.selectionFilters()?.get(input.id) != ParameterViewModel.SelectionFilter.SELECTED

        binding.colorScheme = themeColorsLiveData
        binding.iconBinding.setDataLiveData(themeColorsLiveData)
        //show the hint once enough paged list updates have arrived
        lifecycleOwner?.let {
            // Removing first leaves one counting observer per holder, and each bind starts a fresh
            // count at zero.
            searchResults.removeObservers(it)
            searchResults.observe(it, object: Observer<PagedList<ReferenceListItem>?> {
                private var changeCount = 0
                @SuppressLint("RestrictedApi")
                override fun onChanged(t: PagedList<ReferenceListItem>?) {
                    //skip InitialPagedList
                    if(t is InitialPagedList<*, *>) {
                    return
                }
                    // For example, with hintThreshold() = 2 the hint shows on the second real
                    // list. The placeholder InitialPagedList skipped above never counts toward it.
                    if (++changeCount >= viewModel.hintThreshold()) {
                        binding.showHint = true
                    }
                }
            })
        }


        val e = viewModel.selectedValue(input)
        // The title only shows a stored single ReferenceListSelection. A multi-select value stored
        // as a list fails the cast and gives a null title.
        val referenceListSelection =  e as? ReferenceListSelection
        binding.iconBinding.setTitle(referenceListSelection?.displayValue)

        val isMultiSelectEnabled = input.attributes?.multiSelect ?: false
        // Elvis binds tighter than &&, so search needs all three: a REFERENCE input, enableSearch
        // set to true, and reference data available. The same flag drives the loading state.
        val isSearchEnabled = input.type == InputType.REFERENCE && input.attributes?.enableSearch ?: false && viewModel.referenceDataAvailable().get() == true
        binding.loading = isSearchEnabled
        val searchPlaceHolder = input.attributes?.searchPlaceHolder

        // One handler per bind, capturing this bind's input. Single-select adapters call
        // onReferenceSelected, and multi-select adapters call onSelectionListChanged.
        val referenceListActionHandler = object : ReferenceListActionHandler {
            override fun onReferenceSelected(referenceListSelection: ReferenceListSelection) {
                //save the selected references
                adapterValueUpdater.onValueChanged(input, referenceListSelection)
                binding.inputHandler?.setInputValue(input, referenceListSelection)
                binding.iconBinding.setTitle(referenceListSelection.displayValue)
            }

            override fun onSelectionListChanged(referenceListSelections: List<ReferenceListSelection>) {
                // set form state
                adapterValueUpdater.onValueChanged(input, referenceListSelections)
                // The label and both click listeners are rebuilt on every change so they capture
                // the new count, not the one from bind time.
                val selectedItemCount = StringBuilder()
                val currentSelectedSize = referenceListSelections.size
                binding.setTextColor(currentSelectedSize)
                // Tapping "all" shows the full list and saves ALL as this input's filter, so a
                // rebind keeps the full list visible.
                binding.inputActionBinding.button.setOnClickListener { v ->
                    binding.visible = true
                    binding.input?.id?.let{
                        viewModel.selectionFilters()?.put(it, ParameterViewModel.SelectionFilter.ALL)
                    }
                    updateSelectedButton(false, currentSelectedSize)
                    updateSegmentDescriptions(true, currentSelectedSize)
                }

                // With 3 selections the label reads "3 " plus the selected text. With none, it is
                // only the selected text, and an empty listener makes the button do nothing.
                if (currentSelectedSize > 0) {
                    selectedItemCount.append(currentSelectedSize)
                    .append(" ").append(binding.root.context.getString(ResourceIds3.reference_list_selected))
                    binding.iconActionBinding.button.isActivated = true
                    // A visible full list means the "all" segment is current, so the selected
                    // button is drawn inactive and the descriptions announce "all" as active.
                    // Otherwise the styling is reversed.
                    if (binding.visible == true) {
                        updateSelectedButton(false, currentSelectedSize)
                        updateSegmentDescriptions(true, currentSelectedSize)
                    } else {
                        updateSelectedButton(true, currentSelectedSize)
                        updateSegmentDescriptions(false, currentSelectedSize)
                    }

                    // Saving SELECTED here makes the next bind compute visible = false, so the
                    // selected segment survives rebinding.
                    binding.iconActionBinding.button.setOnClickListener { v -> 
                        resetSelectionAction()
                        updateSegmentDescriptions(false, currentSelectedSize)
                        binding.input?.id?.let {
                            viewModel.selectionFilters()?.put(it, ParameterViewModel.SelectionFilter.SELECTED)
                        }
                    }
                } else {
                    selectedItemCount.append(binding.root.context.getString(ResourceIds3.reference_list_selected))
                    binding.iconActionBinding.button.setOnClickListener { v -> }
                    binding.iconActionBinding.button.isActivated = false
                    if (binding.visible == true) {
                        updateSelectedButton(false, currentSelectedSize)
                        updateSegmentDescriptions(true, currentSelectedSize)
                    } else {
                        updateSelectedButton(true, currentSelectedSize)
                        updateSegmentDescriptions(false, currentSelectedSize)
                    }
                }
                binding.iconActionBinding.button.text = selectedItemCount.toString()
                // keep the selection state of the paged lists in sync with the chosen references
                val adapter = binding.allReferenceListRecycler.adapter as? ReferenceListAdapter
                if(adapter != null) {
                    val fullDatPagingList = adapter.currentList
                    if(fullDatPagingList != null) {
                        if (apiVersion.isRomeOrLater() && !offlineModeTracker.isOffline()) {
                            viewModel.referenceListAdapters().selectedReferenceListItemViewsAdapterProvider.getAdapter(input).updateSelection(fullDatPagingList, referenceListSelections.toMutableList())
                        }
                        else {
                            viewModel.referenceListAdapters().selectedReferenceListDisplayValueAdapterProvider.getAdapter(input).apply {
                                this.selectedChoices = referenceListSelections.toMutableList()
                                this.submitFilteredList(referenceListSelections)
                            }
                        }
                        adapter.updateSelectedChoices(referenceListSelections)
                    }
                }
                // An empty selection is stored as an empty string, not an empty list.
                val inputHandler = binding.inputHandler
                if(referenceListSelections.isEmpty()) {
                    inputHandler?.setInputValue(input, "")
                } else {
                    inputHandler?.setInputValue(input, referenceListSelections)
                }
            }
        }
        binding.setFormState(referenceListActionHandler)
        // Adapters come from the view model's providers by input. The test
        // isRomeOrLater-and-online decides which selected-list adapter gets the handler, is
        // restored and is attached to the recycler. That test has to give the same answer here and
        // in onSelectionListChanged, or selections would update an adapter that isn't shown.
        if (isMultiSelectEnabled) {
            val adapter = viewModel.referenceListAdapters().multiSelectReferenceListAdapterProvider.getAdapter(input)
            adapter.referenceListActionHandler = referenceListActionHandler

            if (apiVersion.isRomeOrLater() && !offlineModeTracker.isOffline()) {
                viewModel.referenceListAdapters().selectedReferenceListItemViewsAdapterProvider.getAdapter(input).apply {
                    this.referenceListActionHandler = referenceListActionHandler
                    this.input = input
                }
            } else {
                viewModel.referenceListAdapters().selectedReferenceListDisplayValueAdapterProvider.getAdapter(input).apply {
                    this.referenceListActionHandler = referenceListActionHandler
                    this.input = input
                }
            }

            val value = viewModel.selectedValue(input)
            // A null stored value gives a count of 0. Any other value is converted to a selection
            // list.
            val selections = if (value != null) {
                asReferenceListSelectionList(value)
            } else {
                null
            }
            val currentSelectedSize = selections?.size ?: 0
            // A null visible flag is treated as true, the full list showing, so the selected
            // button starts inactive.
            updateSelectedButton(!(binding.visible ?: true), currentSelectedSize)
            updateSegmentDescriptions(binding.visible ?: true, currentSelectedSize)
            val selectedItemCount = StringBuilder()
            binding.setTextColor(currentSelectedSize)

            // Initial listeners use the count read from the stored value. onSelectionListChanged
            // replaces them once the user changes the selection.
            binding.inputActionBinding.button.setOnClickListener { v ->
                binding.visible = true
                binding.input?.id?.let{viewModel.selectionFilters()?.put(it, ParameterViewModel.SelectionFilter.ALL)
                }
                updateSelectedButton(false, currentSelectedSize)
                updateSegmentDescriptions(true, currentSelectedSize)
            }

            binding.iconActionBinding.button.setOnClickListener { v ->
                resetSelectionAction()
                updateSegmentDescriptions(false, currentSelectedSize)
                input.id?.let{viewModel.selectionFilters()?.put(it, ParameterViewModel.SelectionFilter.SELECTED)}
            }

            // With stored selections the button is activated and reads, for example, "2 selected".
            // With none, its listener is removed so the selected segment can't be opened.
            if (currentSelectedSize > 0) {
                binding.iconActionBinding.button.isActivated = true
                binding.iconActionBinding.button.setOnClickListener { v ->
                    resetSelectionAction()
                    updateSegmentDescriptions(false, currentSelectedSize)
                    binding.input?.id?.let{ viewModel.selectionFilters()?.put(it, ParameterViewModel.SelectionFilter.SELECTED) }
                }
                selectedItemCount.append(currentSelectedSize)
                .append(" ")
                .append(binding.root.context.getString(ResourceIds3.reference_list_selected))
            } else {
                selectedItemCount.append(binding.root.context.getString(ResourceIds3.reference_list_selected))
                binding.iconActionBinding.button.isActivated = false
                binding.iconActionBinding.button.setOnClickListener(null)
            }

            // Restores stored choices into the multi-select adapter and the chosen selected-list
            // adapter. The display-value adapter also gets the list submitted because it renders
            // the selections themselves.
            selections?.let {
                adapter.selectedChoices = it.toMutableList()
                if (apiVersion.isRomeOrLater() && !offlineModeTracker.isOffline()) {
                    viewModel.referenceListAdapters().selectedReferenceListItemViewsAdapterProvider.getAdapter(input).selectedChoices = it.toMutableList()
                } else {
                    viewModel.referenceListAdapters().selectedReferenceListDisplayValueAdapterProvider.getAdapter(input).apply {
                        this.selectedChoices = it.toMutableList()
                        this.submitFilteredList(selections.toMutableList())
                    }
                }
            }
            binding.iconActionBinding.button.text = selectedItemCount.toString()
            binding.allReferenceListRecycler.adapter = adapter
            binding.selectedReferenceListRecycler.adapter = 
                if (apiVersion.isRomeOrLater() && !offlineModeTracker.isOffline()) {
                    viewModel.referenceListAdapters().selectedReferenceListItemViewsAdapterProvider.getAdapter(input)
                } else {
                    viewModel.referenceListAdapters().selectedReferenceListDisplayValueAdapterProvider.getAdapter(input)
                }
        } else {
            // The single-select adapter comes from the constructor. Its selected id is the stored
            // selection's value, or null when nothing is stored or the value isn't a single
            // selection.
            singleSelectReferenceListAdapter.referenceListActionHandler = referenceListActionHandler
            val referenceListSelection = viewModel.selectedValue(input) as? ReferenceListSelection
            singleSelectReferenceListAdapter.selectedItemId = referenceListSelection?.value
            binding.allReferenceListRecycler.adapter = singleSelectReferenceListAdapter
        }

        //expanded when the input is alone in the page
        binding.expanded = isInputAloneInPage
        //Handle Search Mode
        if (isSearchEnabled && searchPlaceHolder != null) {
            binding.searchView.setHint(searchPlaceHolder)
        } else if (isSearchEnabled) {
            binding.searchView.setHint(binding.root.context.getString(ResourceIds3.parameter_action_search_text))
        }
        // Each bind resets the search view to its non-search look. This is skipped until theme
        // colors have loaded.
        themeColorsLiveData.value?.let {
            binding.searchView.applySearchMode(false, it, viewModel.currentInput()?.label)
        }
        binding.searchView.visibility = if (isSearchEnabled) View.VISIBLE else View.GONE
        binding.searchView.clearImageView.setOnClickListener { _ ->
            if (isSearchEnabled) {
                binding.searchView.searchEditText.setText("")
            }
        }
        // The logo toggles search mode from the view model's state, where null counts as off.
        // Turning it off clears the text. If a query was saved for this input, it passes an empty
        // query with submit set and then drops the saved query.
        binding.searchView.setHardOnLogoClickListener { _ ->
            val searchModeOn = viewModel.searchModeState()?.value ?: false
            themeColorsLiveData.value?.let {
                setSearchMode(!searchModeOn, it)
            }

            if (searchModeOn) {
                binding.searchView.searchEditText.setText("")
                if (viewModel.searchQueries()[input.id] != null) {
                    binding.searchView.setQuery("", true)
                    viewModel.searchQueries().remove(input.id)
                }
            }
        }
        // Opening the search view also enters search mode. Closing it only restores the logo
        // color.
        binding.searchView.setOnOpenCloseListener(object : SearchLayout.OnOpenCloseListener {
            override fun onClose() {
                themeColorsLiveData.value?.let {
                    binding.searchView.applyLogoColor(it.iconColor)
                }
            }
            override fun onOpen() {
                themeColorsLiveData.value?.let {
                    binding.searchView.applyLogoColor(it.activeIconColor)
                    setSearchMode(true, it)
                }
            }
        })

        // No listener when search is disabled. Each submit leaves search mode, and returning true
        // marks the submit as handled.
        binding.searchView.setOnQueryTextListener(
            if (isSearchEnabled) object : SearchLayout.OnQueryTextListener {
                override fun onQueryTextSubmit(s: CharSequence): Boolean {
                    val searchQueryString = s.toString()
                    // A non-blank query is saved per input and loads a filtered
                    // list. A blank query clears the saved one and loads the unfiltered list.
                    if(!searchQueryString.isBlank()) {
                        input.id?.let {
                            viewModel.searchQueries().put(it, searchQueryString)
                        }
                        loadPagedList(input, searchQueryString)
                    } else {
                        input.id?.let {
                            viewModel.searchQueries().remove(it)
                        }
                        loadPagedList(input, null)
                    }
                    themeColorsLiveData.value?.let {
                        setSearchMode(false, it)
                    }
                    return true
                }
                override fun onQueryTextChange(s: CharSequence) {}
            } else null
        )

        // Everything below needs a lifecycle owner, including the first load.
        lifecycleOwner?.let { owner ->
            errorObserver?.let { viewModel.referenceListError().removeObserver(it) }
            // A ReferenceListGenerationException shows the multiple-requests message. Any other
            // value, null included, shows the fetch failure message.
            val observer = Observer<Any?> { error ->
                val statusMessageId = if (error is ReferenceListGenerationException) {
                    ResourceIds3.operation_failed_multiple_requests_message
                } else {
                    ResourceIds3.failed_to_fetch_data
                }

                binding.hasDescription = true
                binding.inputHandler?.showMessage2(binding.root.context.getString(statusMessageId))
            }
            errorObserver = observer
            viewModel.referenceListError().observe(owner, observer)
            // Detaches the previous list's owner-bound observers and removes its mediator source
            // before a new first load, so the old input's results can't reach this input's
            // adapters.
            pagedListData?.removeObservers(owner)
            initialListSource?.let { searchResults.removeSource(it) }
            initialListSource = null

            //perform first load
            input.id?.let{inputId ->
                if (offlineModeTracker.isOffline()) {
                    // Offline, the hint shows at once, without waiting for list updates.
                    binding.showHint = true
                }
                //Filtered references
                if (viewModel.searchQueries()[inputId] != null) {
                    binding.searchView.setQuery(viewModel.searchQueries()[inputId], true)
                } else {
                    // Counts as restored only while the view model is restoring and the handler is
                    // a ParameterTemplateFragment that reports itself restored. The flag is
                    // cleared after one use, so later binds load normally.
                    val isRestored = viewModel.isRestoringState() && (binding.inputHandler as? ParameterTemplateFragment)?.isRestored() == true

                    referenceListHelper.observeInitialRequests(isMultiSelectEnabled, input, isRestored, owner,
                            apiVersion.isRomeOrLater(), viewModel, viewModel.referenceListAdapters().selectedReferenceListItemViewsAdapterProvider.getAdapter(input), searchResults)

                    if(isRestored) {
                        viewModel.setRestoringState(false)
                    }

                    // The load is skipped when offline for SCREEN inputs, and for REFERENCE inputs
                    // whose data availability is false. A null availability still loads.
                    if(!offlineModeTracker.isOffline() ||
                        input.type != InputType.SCREEN
                    ) {
                        if (input.type != InputType.REFERENCE || viewModel.referenceDataAvailable().get() != false) {
                            val pagedList = viewModel.loadReferenceList(input, null, isRestored, null)

                            if (pagedList != null) {
                                // Forwards each list into searchResults so the hint counter sees
                                // first-load updates.
                                searchResults.addSource(pagedList) { refList ->
                                    searchResults.value = refList
                                }
                                initialListSource = pagedList
                            }
                            pagedListData = pagedList

                            // Every update goes to the adapter in use and shows the hint. The
                            // first update always sets editable to false. Later ones set it to
                            // true only when the list is empty, so an empty first page followed by
                            // an empty update gives false, then true.
                            pagedList?.observe(owner, object: Observer<PagedList<ReferenceListItem>> {
                                //the first update is not treated as an empty result
                                private var initialized = false

                                override fun onChanged(t: PagedList<ReferenceListItem>) {
                                    if(isMultiSelectEnabled) {
                                        viewModel.referenceListAdapters().multiSelectReferenceListAdapterProvider.getAdapter(input).submitListWithInput(t, input)
                                    } else {
                                        singleSelectReferenceListAdapter.submitPagedList(t, input)
                                    }

                                    binding.showHint = true
                                    if (!initialized) {
                                        initialized = true
                                        binding.editable = false
                                    } else {
                                        binding.editable = t.isEmpty()
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }

        //Divider decoration on the reference lists
        val divider = AppCompatResources.getDrawable(binding.root.context, DrawableRes.list_divider)
        // When the drawable exists, it is tinted with the theme's divider color if colors have
        // loaded, then set on the shared decoration.
        if (divider != null) {
            themeColorsLiveData.value?.let {
                divider.setTint(it.dividerColor)
            }
            dividerDecoration.setDrawable(divider)
        }

        // Applies the binding variables set above right away, so a recycled row shows the new
        // input before it is drawn.
        binding.executePendingBindings()
    }


    /**
     * Keeps focusability, the view model's search state and the search view's look in step. The
     * parent section label is hidden while search mode is on and shown again when it is off.
     */
    private fun setSearchMode(isSearchModeOn: Boolean, themeColors: ThemeColors) {
        binding.focusable = isSearchModeOn
        viewModel.setSearchModeOn(isSearchModeOn)
        binding.searchView.applySearchMode(isSearchModeOn, themeColors, viewModel?.currentInput()?.label)
        if (isSearchModeOn) {
            hideParentSectionLabel()
        } else {
            showParentSectionLabel()
        }
    }
    /**
     * Called for each submitted query, or with null for the unfiltered list. removeObservers only
     * detaches observers registered with this owner. The forwarding source added to searchResults
     * in bind is unaffected, so search results don't advance the hint counter. The progress view
     * stays visible until the first non-placeholder list arrives.
     */
    @SuppressLint("RestrictedApi")
    private fun loadPagedList(currentInput: Input, searchQueryString: String?) {
        //clear the existing pagedList source
        lifecycleOwner?.let {
            pagedListData?.removeObservers(it)
        }
        val isMultiSelectEnabled = currentInput.attributes?.multiSelect ?: false
        binding.progressView.visibility = View.VISIBLE
        //create a new pagedList for the search query
        val pagedList = viewModel.loadReferenceList(currentInput, searchQueryString, false, null)
        lifecycleOwner?.let {
            pagedList?.observe(it) { t ->
                if(isMultiSelectEnabled) {
                    viewModel.referenceListAdapters().multiSelectReferenceListAdapterProvider.getAdapter(currentInput).submitListWithInput(t!!, currentInput)
                } else {
                    singleSelectReferenceListAdapter.submitPagedList(t!!, currentInput)
                }
                // The InitialPagedList placeholder is still submitted to the adapter, but it
                // doesn't change visibility, progress or announcements, because it isn't a
                // finished result.
                if (t !is InitialPagedList<*, *>) {
                    // No results hides the list and makes the input editable. Either way,
                    // accessibility services announce whether results were found.
                    binding.allReferenceListRecycler.visibility = if (t.size > 0) View.VISIBLE else View.GONE
                    binding.editable = t.size == 0
                    binding.progressView.visibility = View.GONE
                    binding.showHint = true
                    val accessibilityManager = binding.root.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                    val a11yMessageId = if (t.size > 0) ResourceIds3.message_searched_list_found_results else ResourceIds3.message_searched_list_no_results
                    val a11yMessage = binding.root.context.getString(a11yMessageId)
                    AccessibilityHelper.announceText(accessibilityManager, a11yMessage, binding.root.context.packageName)
                }
            }
        }
        // Stored even when no owner exists, so the next query or bind can still detach it.
        pagedListData = pagedList

    }

    /**
     * Sets the spoken descriptions of both segment buttons. With 3 selections the plural resource
     * gets 3 both as the quantity and as the inserted value. With none, both branches use the same
     * no-selection text.
     */
    private fun updateSegmentDescriptions(isAllSegmentSelected: Boolean, currentSelectedSize: Int) {
        if(isAllSegmentSelected) {
            binding.iconActionBinding.button.contentDescription = if(currentSelectedSize > 0) {
                binding.root.context.resources.getQuantityString(StringIds2.reference_list_selected_segment_active, currentSelectedSize, currentSelectedSize)
            } else {
                binding.root.context.getString(ResourceIds3.reference_list_no_selected_segment_active)
            }
            binding.inputActionBinding.button.contentDescription = binding.root.context.getString(ResourceIds3.reference_list_all_segment_active)
        } else {
            binding.iconActionBinding.button.contentDescription = if(currentSelectedSize > 0) {
                binding.root.context.resources.getQuantityString(StringIds2.reference_list_selected_Segment_inActive, currentSelectedSize, currentSelectedSize)
            } else {
                binding.root.context.getString(ResourceIds3.reference_list_no_selected_segment_active)
            }
            binding.inputActionBinding.button.contentDescription = binding.root.context.getString(ResourceIds3.reference_list_all_segment_inActive)
        }
    }

    /**
     * Called with true when the selected segment is current. The button then takes the accent fill
     * and title, and the last call sets its padding value to white. With false, a positive count
     * gives a surface title on an accent fill. A count of 0 uses the accent at 25% alpha for the
     * fill and 80% for the padding value. A null count changes nothing. Any color missing from the
     * scheme falls back to 0.
     */
    private fun updateSelectedButton(isSelectedButtonSelected: Boolean, numberOfSelectedItems: Int?) {
        if (isSelectedButtonSelected) {
            binding.iconActionBinding.apply {
                binding.colorScheme ?. let {
                    this.setTitleColor(it.value?.accentColor ?: 0)
                    this.setFillColor(it.value?.accentColor ?: 0)
                    this.setPaddingValue(it.value?.onAccentColor ?: 0)
                }
                this.setPaddingValue(ContextCompat.getColor(binding.root.context, android.R.color.white))
            }
        }

        else {
            numberOfSelectedItems?.apply {
                if (this > 0) {
                    binding.iconActionBinding.apply {
                        binding.colorScheme ?. let {
                            this.setTitleColor(it.value?.surfaceColor ?: 0)
                            this.setFillColor(it.value?.accentColor ?: 0)
                            this.setPaddingValue(it.value?.accentColor ?: 0)
                        }
                    }
                } else {
                    binding.iconActionBinding.apply {
                        binding.colorScheme ?. let {
                            this.setFillColor(it.value?.accentColor?.let { c -> ColorUtils2.withAlpha(c, 0.25f) } ?: 0)
                            this.setPaddingValue(it.value?.accentColor?.let { c -> ColorUtils2.withAlpha(c, 0.8f) } ?: 0)
                            this.setTitleColor(it.value?.surfaceColor ?: 0)
                        }
                    }
                }
            }
        }
    }
}
