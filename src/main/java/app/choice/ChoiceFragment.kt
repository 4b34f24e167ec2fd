/*
 * Shows the choices of one parameter Input and writes the user's pick back into a
 * ParameterViewModel taken from the parent fragment's store. onCreateView inflates the binding,
 * fetches the view model, sets up dividers and theme observation; onViewCreated then resolves the
 * active input and branches into single or multi-select display. A single pick stores one value
 * and posts a back press 300 ms later, while multi-select checks store a list and rebuild the
 * footer list of checked items, its count label and button colors. Three lists (itemList,
 * secondaryList for image rendering, footerList for the checked subset) are switched by
 * showListState, and the per-input ALL/SELECTED filter is kept in the view model's
 * selectionFilters map and read back when the view is created.
 */
package app.choice

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding2.BannerListBinding7
import app.res.ResourceIds3
import app.res.ResourceIdsExtra
import app.state.ThemeColors
import app.util.ColorUtils2
import javax.inject.Provider
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import logging.AppLogger
import viewmodel.ProviderMapViewModelFactory

class ChoiceFragment: DaggerFragment(),
                       ChoiceSelectionListener {

    /**
     * Which of the three lists is visible; NONE hides all of them.
     */
    private enum class ListState {
        ALL,
        SELECTED,
        IMAGE,
        NONE
    }

    @Inject
    lateinit var themeColors: Provider<ThemeColors>
    @Inject
    lateinit var viewModelFactory: ProviderMapViewModelFactory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var mainThreadHandler: Handler

    /**
     * Assigned in onCreateView; every method that touches the views needs it set first.
     */
    lateinit var binding: BannerListBinding7

    /**
     * Assigned only when the parent fragment exists; without one, the first access throws because
     * the lateinit is still unset.
     */
    lateinit var viewModel: ParameterViewModel
    /**
     * Set in onViewCreated only when an Input resolves; the selection callbacks read it and throw
     * if it was never set.
     */
    lateinit var input: Input

    /**
     * One decorator is shared by itemList and footerList, so replacing its drawable in
     * applyThemeColors retints both lists.
     */
    lateinit var itemDividerDecorator: DividerItemDecoration

    /**
     * Posted 300 ms after a single-choice tap, so the picked row can show as selected before the
     * screen pops; both the tap handler and the back callback remove it first, so only one pop
     * happens.
     */
    private val delayedBackPress = Runnable {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    companion object {
        fun newInstance(): ChoiceFragment {
            return ChoiceFragment()
        }
    }

    private fun setupBackButton() {

        // Tapping the empty-state area goes through the same back dispatcher as the system back
        // button.
        binding.emptyState.rootLayout.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

    }

    private fun showMultiSelectChoices() {

        binding.emptyState.setTitle(input.category)

        val existing = viewModel.getSelectedValue(input)
        val choices = toChoiceList(input.choices)

        // Normalizes the stored value: a list is kept, a single String becomes a one-item list,
        // null or another type becomes empty; e.g. "a" gives ["a"], and ["a", 3] keeps only "a"
        // after the next filter.
        val selectionList = existing as? List<*> ?: listOfNotNull(existing as? String)

        val selectionStrings = selectionList.filterIsInstance<String>()

        // Filtering choices, not the stored values, keeps the initial selection in choice order
        // and drops stored values that no longer match any choice.
        val initialSelection = choices.filter {choice ->
            selectionStrings.contains(choice.value)
        }

        // Image rendering uses secondaryList, and the footer count and selected list are not built
        // in this branch.
        if (input.attributes?.renderType == RenderType.IMAGE) {
            showListState(ListState.IMAGE)
            binding.secondaryList.adapter = ChoiceImageMultiAdapter(
                choices,
                this,
                input,
                initialSelection,
                themeColorsLiveData
            )
        }
        else {
            showListState(ListState.ALL)
            binding.itemList.adapter = ChoiceListAdapter(
                choices,
                this,
                input,
                initialSelection,
                themeColorsLiveData
            )
            // Only the text-list branch fills in the footer count, label and selected-items list.
            updateSelectionState(choices, initialSelection)
        }
    }

    private fun showSingleSelectChoices() {

        binding.emptyState.setTitle(input.category)

        val choices = toChoiceList(input.choices)
        // The stored value is only used as a String; any other type falls back so that normally no
        // choice matches and the adapter gets null as its current choice.
        val currVal = viewModel.getSelectedValue(input) as? String ?: ""

        val choice = choices.firstOrNull { choice ->
            choice.value == currVal
        }

        if (input.attributes?.renderType == RenderType.IMAGE) {
            showListState(ListState.IMAGE)
            binding.secondaryList.adapter = ChoiceImageAdapter(choices, this, input, choice, themeColorsLiveData)
        }
        else {
            showListState(ListState.ALL)
            binding.itemList.adapter = ChoiceSingleAdapter(choices, this, input, choice, themeColorsLiveData)

        }
    }

    private fun observeThemeColors(){
        // Bound to the view's lifecycle, so each new theme emission retints the divider and
        // redraws the adapters only while the view exists.
        themeColorsLiveData.observe(viewLifecycleOwner) {
            applyThemeColors()
        }
    }

    private fun setupRecyclerViews() {

        // Must be created before applyThemeColors runs, because that method sets the drawable on
        // this field; onCreateView keeps that order.
        itemDividerDecorator = DividerItemDecoration(this.requireActivity(), DividerItemDecoration.VERTICAL)

        binding.itemList.addItemDecoration(itemDividerDecorator)
        binding.footerList.addItemDecoration(itemDividerDecorator)

        binding.toolbar.button.text = binding.root.context.getString(ResourceIds3.choice_title)
        binding.footerToolbar.button.text = binding.root.context.getString(ResourceIds3.incident_choose)

    }

    // Drops null entries and sorts the rest by their order
    private fun toChoiceList(choices: List<Choice?>?): List<Choice> {

        // compareValues puts a null order before any number and the sort is stable, so orders [2,
        // null, 1] come out as [null, 1, 2]; a null list yields an empty list.
        return choices?.filterNotNull()?.sortedWith { ch1, ch2 ->
            compareValues(ch1.order, ch2.order)
        } ?: emptyList()
    }

    /**
     * Rebuilds the multi-select footer from the checked choices: count, label, button handlers,
     * colors, the footer list, and which list is visible.
     */
    private fun updateSelectionState(allChoices: List<Choice>, initialChoices: List<Choice>) {

        val sb = StringBuilder()
        val selectionCount = initialChoices.size

        binding.count = selectionCount

        // selectionCount is captured here, so the colors applied on this tap use the count from
        // the last rebuild.
        binding.toolbar.button.setOnClickListener {

            binding.bannerVisible = true

            input.id?.let {
                viewModel.selectionFilters().put(it, ParameterViewModel.SelectionFilter.ALL)
            }

            showListState(ListState.ALL)
            applyButtonColors(false, selectionCount)
        }

        // With 3 checked items the label becomes "3 " followed by the choose string, and the
        // footer button becomes active.
        if (selectionCount > 0) {

            sb.append(selectionCount.toString())
            sb.append(" ")
            sb.append(binding.root.context.getString(ResourceIds3.incident_choose))
            binding.footerToolbar.button.isActivated = true

            // A visible banner means the full list is showing, so the footer button gets its
            // unselected colors.
            if (binding.bannerVisible == true){
                applyButtonColors(false, selectionCount)
            } else {
                applyButtonColors(true, selectionCount)
            }

            binding.footerToolbar.button.let { button ->

                button.setOnClickListener {
                    onSelectAll()

                    input.id?.let {
                        viewModel.selectionFilters().put(it, ParameterViewModel.SelectionFilter.SELECTED)
                    }

                }
            }
        } else {

            // With nothing checked the label is the choose string alone and the footer button does
            // nothing.
            sb.append(binding.root.context.getString(ResourceIds3.incident_choose))

            binding.footerToolbar.button.setOnClickListener { }
            binding.footerToolbar.button.isActivated = false

            if (binding.bannerVisible == true){
                applyButtonColors(false, selectionCount)
            } else {
                applyButtonColors(true, selectionCount)
            }

            showListState(ListState.NONE)
        }

        binding.footerToolbar.button.text = sb.toString()

        val footerAdapter = binding.footerList.adapter as? ChoiceListAdapter
        footerAdapter?.updateChoices(allChoices)

        // The footer list holds only the checked choices, each passed in as already checked.
        binding.footerList.adapter = ChoiceListAdapter(initialChoices, this, input, initialChoices, themeColorsLiveData)

        // The final visibility is decided by bannerVisible, whatever state was set earlier in this
        // method.
        if (binding.bannerVisible == true){
            showListState(ListState.ALL)
        } else{
            showListState(ListState.SELECTED)
        }
    }



    private fun showListState(state: ListState) {
        when (state) {
            ListState.ALL -> {
                binding.itemList.visibility = View.VISIBLE
                binding.footerList.visibility = View.GONE
                binding.secondaryList.visibility = View.GONE
            }
            ListState.SELECTED -> {
                binding.itemList.visibility = View.GONE
                binding.footerList.visibility = View.VISIBLE
                binding.secondaryList.visibility = View.GONE
            }
            ListState.IMAGE -> {
                binding.itemList.visibility = View.GONE
                binding.footerList.visibility = View.GONE
                binding.secondaryList.visibility =  View.VISIBLE
            }
            ListState.NONE -> {
                binding.itemList.visibility = View.GONE
                binding.footerList.visibility = View.GONE
                binding.secondaryList.visibility =  View.GONE
            }
        }
    }

    private fun initViewModel() {

        // Using the parent's store means the same view model instance is returned for every
        // fragment that asks that store for ParameterViewModel.
        parentFragment?.viewModelStore?.let {

            viewModel = ViewModelProvider(it, viewModelFactory).get(ParameterViewModel::class.java)
        }

        // While this callback is enabled it also receives the dispatcher calls made by
        // delayedBackPress and the empty-state click, so every back path cancels a pending pop and
        // goes through viewModel.onBackPressed.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            mainThreadHandler.removeCallbacks(delayedBackPress)
            viewModel.onBackPressed()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding observes themeColorsLiveData through items, which needs a lifecycle owner
        // set as well.
        binding = BannerListBinding7.inflate(inflater, container, false).apply {
            this.items = themeColorsLiveData
            this.lifecycleOwner = viewLifecycleOwner
        }

        setupBackButton()

        // The view model must exist before onViewCreated, and setupRecyclerViews must run before
        // applyThemeColors, which uses the divider decorator.
        initViewModel()
        setupRecyclerViews()
        observeThemeColors()

        applyThemeColors()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If resolveInput returns null, the unresolved active input is used; if there is no active
        // input, the else branch only logs.
        val input = viewModel.activeInput()

        val selected = input?.let {
            viewModel.resolveInput(it)
        } ?: viewModel.activeInput()

        selected?.let { currentInput ->

            this.input = currentInput
            binding.input = currentInput

            // The footer shows only for multi-select inputs that are not rendered as images;
            // missing attributes mean no footer.
            val showFooter = if (currentInput.attributes != null){

                //Can't allow image items to multiselect
                currentInput.attributes?.multiSelect == true &&
                currentInput.attributes?.renderType != RenderType.IMAGE
            }
            else {
                false
            }

            binding.showFooter = showFooter

            // With no stored filter, ALL is used, so the banner and full list show unless SELECTED
            // was saved earlier.
            val existing = viewModel.selectionFilters().get(currentInput.id)
            val filter = existing ?: ParameterViewModel.SelectionFilter.ALL
            val shouldShow = filter != ParameterViewModel.SelectionFilter.SELECTED

            binding.bannerVisible = shouldShow

            // Initial footer handler; in text multi-select mode updateSelectionState replaces it.
            binding.footerToolbar.button.setOnClickListener {
                onSelectAll()

                currentInput.id?.let {
                    viewModel.selectionFilters().put(it, ParameterViewModel.SelectionFilter.SELECTED)
                }
            }

            // The branch follows the view model's isMultiSelect, not the input's multiSelect
            // attribute used for showFooter.
            if (viewModel.isMultiSelect()) {
                showMultiSelectChoices()
            }
            else {
                showSingleSelectChoices()
            }
        } ?: run {
            AppLogger.d("Unable to configure without an Input")
        }
    }

    /**
     * Stores the single value, then restarts the delayed pop so repeated taps within 300 ms lead
     * to one back press.
     */
    override fun onChoiceSelected(selectedItem: Choice) {
        viewModel.setSelectedValue(input, selectedItem.value)

        mainThreadHandler.removeCallbacks(delayedBackPress)
        mainThreadHandler.postDelayed(delayedBackPress, 300)
    }

    /**
     * Switches to the list of checked items and marks the footer button as selected; the null
     * count is unused in that color branch.
     */
    private val onSelectAll: () -> Unit = {
        binding.bannerVisible = false
        showListState(ListState.SELECTED)
        applyButtonColors(true, null)
    }

    /**
     * Stores all checked values as a list; only text lists rebuild the footer, using the full
     * sorted choices and the checked items.
     */
    override fun onChoicesChecked(checkedItems: MutableList<Choice>) {
        viewModel.setSelectedValue(input, checkedItems.map { it.value })

        if (input.attributes?.renderType != RenderType.IMAGE) updateSelectionState(
            toChoiceList(input.choices),
            checkedItems
        )
    }

    /**
     * true gives the footer button primary and secondary colors; false with a count above zero
     * uses onPrimary and primary; false with zero uses primary at 25% alpha; false with null
     * changes nothing.
     */
    private fun applyButtonColors(
        isSelectedButtonSelected: Boolean,
        numberOfSelectedItems: Int?
    ) {

        if (isSelectedButtonSelected) {

            var themeColors: ThemeColors?
            //set the footer toolbar theme colors
            binding.footerToolbar.let { toolbar ->
                themeColors = binding.items?.value

                themeColors?.let {
                    toolbar.setCount(it.primaryColor())
                    toolbar.setIndex(it.primaryColor())
                    toolbar.setOffset(it.secondaryColor)
                }
            }
        } else {

            var themeColors: ThemeColors?
            //set the footer toolbar theme colors
            binding.footerToolbar.let { toolbar ->

                if (numberOfSelectedItems != null && numberOfSelectedItems > 0) {
                    val white = ContextCompat.getColor(
                        binding.root.context,
                        android.R.color.white
                    )

                    // White is a fallback that the theme color replaces whenever theme colors are
                    // available.
                    toolbar.setCount(white)

                    themeColors = binding.items?.value
                    themeColors?.let {
                        toolbar.setCount(it.onPrimaryColor)
                        toolbar.setIndex(it.primaryColor())
                        toolbar.setOffset(it.primaryColor())
                    }
                } else if (numberOfSelectedItems != null) {
                    themeColors = binding.items?.value
                    themeColors?.let {
                        // 0.25f dims the primary color so the button looks inactive when nothing
                        // is checked.
                        toolbar.setIndex(ColorUtils2.withAlpha(it.primaryColor(), 0.25f))
                        toolbar.setOffset(ColorUtils2.withAlpha(it.primaryColor(), 0.25f))
                        toolbar.setCount(it.onPrimaryColor)
                    }
                }
            }
        }
    }

    /**
     * The divider tint comes from the injected ThemeColors provider, not the LiveData value, and
     * both main lists are fully redrawn to pick up the new colors.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun applyThemeColors() {

        AppCompatResources.getDrawable(binding.root.context, ResourceIdsExtra.list_divider)
            ?.let {

                it.setTint(themeColors.get().dividerColor)
                itemDividerDecorator.setDrawable(it)
            }

        binding.secondaryList.adapter?.notifyDataSetChanged()
        binding.itemList.adapter?.notifyDataSetChanged()

    }
}
