/*
 * Renders a choice input in a list row in one of three layouts: a single-select list in list, an
 * image grid in secondaryList for single or multi select, or, for multi-select lists, two lists
 * switched by tab buttons, with every choice in list and only the checked ones in tabList. bind
 * resolves the input, sorts its choices by order, matches the stored value against them and
 * installs one ChoiceSelectionListener that every adapter shares. A multi-select list change
 * rebuilds both lists through bindChoiceLists. The open tab lives in binding.selected and is
 * stored per input id in viewModel.selectionFilters, which bind reads back so a rebound row
 * reopens on the same tab.
 */
package app.parameter.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.choice.ChoiceImageAdapter
import app.choice.ChoiceImageMultiAdapter
import app.choice.ChoiceListAdapter
import app.choice.ChoiceSelectionListener
import app.choice.ChoiceSingleAdapter
import app.databinding2.TemplateInputBinding
import app.di.factories.InputValue
import app.di.factories.InputValueListener
import app.res.OfflineModeManager
import app.res.ResourceIds3
import app.state.ThemeColors
import app.util.ColorUtils2
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType

/**
 * viewModel may be null: the binder then gets a fresh empty MutableLiveData, and no tab choice is
 * stored or read. viewPool is set on list or secondaryList only on the single-select and image
 * paths.
 */
internal class ChoiceParameterViewHolder(
    val binding: TemplateInputBinding,
    val valueUpdater: InputValueListener,
    private val viewModel: ParameterViewModel?,
    private val viewPool: RecyclerView.RecycledViewPool?,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    offlineModeTracker: OfflineModeManager,
) : ParameterBarcodeBaseViewHolder(binding) {

    /**
     * Assigned in bind right after the binder gets its value; the click listeners, the selection
     * listener and bindChoiceLists read it when they run, so they act on the input from the latest
     * bind.
     */
    lateinit var input: Input

    private val inputDelegate =
        ShimmerAffectedInputBinder<Input>(
            binding.shimmerView,
            offlineModeTracker,
            themeColorsLiveData,
            viewModel?.inputValuesLiveData ?: MutableLiveData(),
            this,
            binding
        )

    private enum class DisplayMode {
        ALL,
        SELECTED,
        IMAGE,
        NONE
    }
    init {

        val listDecoration =
            DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)

        val listSelectedDecoration =
            DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)

        // The accent tint is read once, here; if the theme LiveData has no value yet the dividers
        // keep their default drawable, and later theme changes do not retint them.
        themeColorsLiveData.value?.let { themeColors ->
            val drawable = listDecoration.drawable
            drawable?.setTint(themeColors.accentColor)
            val drawableSelected = listSelectedDecoration.drawable
            drawableSelected?.setTint(themeColors.accentColor)
        }

        binding.list.addItemDecoration(listDecoration)
        binding.tabList.addItemDecoration(listSelectedDecoration)

        binding.header.button.text = binding.root.context.getString(ResourceIds3.all_selected)
        binding.footer.button.text = binding.root.context.getString(ResourceIds3.selected)

        // updateButtonColors takes its colors from binding.items, so footer colors only apply once
        // this LiveData holds a value.
        binding.items = themeColorsLiveData

        binding.style = inputDelegate
    }

    /**
     * compareValues orders a null order before any non-null one.
     */
    class OrderComparator: Comparator<Choice> {
        override fun compare(first: Choice, second: Choice): Int {
            return compareValues(first.order, second.order)
        }
    }

    /**
     * sortedWith is stable, so equal orders keep their input order: orders 2, 1, 2 on choices a,
     * b, c give b, a, c.
     */
    private fun sortChoices(choices: List<Choice?>?): List<Choice> {

        // Null choices give an empty list, and null entries are dropped. Sorting a copy leaves the
        // input's own list untouched.
        return choices
            ?.filterNotNull()
            ?.sortedWith(OrderComparator())
            ?: emptyList()
    }

    /**
     * Called from bind for multi-select list inputs and again from onChoicesChecked with the newly
     * checked items, so each call replaces the footer text, both click listeners and both
     * adapters.
     */
    private fun bindChoiceLists(
        allChoices: List<Choice>,
        initialChoices: List<Choice>
    ) {

        val buttonText = StringBuilder()

        // The header listener below captures this count, so it draws the footer with the count
        // from the most recent call.
        val numberOfSelectedItems = initialChoices.size
        binding.count = numberOfSelectedItems

        binding.header.button.setOnClickListener {
            binding.selected = true

            val id = input.id

            if (id != null) {

                viewModel?.selectionFilters?.put(id, ParameterViewModel.SelectionFilter.ALL)
            }
            setDisplayMode(DisplayMode.ALL)
            updateButtonColors(false, numberOfSelectedItems)
        }

        //if there's items selected, set the little blue pill only with the number of items
        if (numberOfSelectedItems > 0) {
            //places the number of items before "selected" and makes it into the glowing pill button
            buttonText.append(numberOfSelectedItems.toString()).append(" ").append(binding.root.context.getString(ResourceIds3.selected))
            binding.footer.button.isActivated = true
            binding.footer.apply {
                // The footer colors depend on which tab is showing. Selected means the "all" list
                // is up, so the footer is drawn as unselected.
                if (binding.selected == true) {
                    updateButtonColors(false, numberOfSelectedItems)
                } else {
                    updateButtonColors(true, numberOfSelectedItems)
                }
            }

            // The footer only acts as a tab while something is checked, showing the checked list
            // and storing SELECTED; with nothing checked, the empty listener below replaces the
            // one bind set.
            binding.footer.button.setOnClickListener {
                onResetSelection()

                val id = input.id
                if (id != null) {
                    viewModel?.selectionFilters?.put(id, ParameterViewModel.SelectionFilter.SELECTED)
                }
            }
        } else {
            //places and formats everything like a regular tab
            buttonText.append(binding.root.context.getString(ResourceIds3.selected))
            binding.footer.button.setOnClickListener {}
            binding.footer.button.isActivated = false
            binding.footer.apply {
                if (binding.selected == true) {
                    updateButtonColors(false, numberOfSelectedItems)
                } else {
                    updateButtonColors(true, numberOfSelectedItems)
                }
            }
            setDisplayMode(DisplayMode.NONE)
        }

        //set the little button text
        binding.footer.button.text = buttonText.toString()

        // Both adapters get initialChoices as the checked set and share binding.section as their
        // listener.
        val allChoicesAdapter = ChoiceListAdapter(
            allChoices,
            binding.section,
            input,
            initialChoices,
            themeColorsLiveData
        )
        binding.list.adapter = allChoicesAdapter

        val initialChoicesAdapter = ChoiceListAdapter(
            initialChoices,
            binding.section,
            input,
            initialChoices,
            themeColorsLiveData
        )
        binding.tabList.adapter = initialChoicesAdapter

        // A selected value of true shows every choice, and anything else shows the checked ones;
        // after a footer click selected is false, so a rebuild from a later check stays on the
        // checked tab.
        if (binding.selected == true) {
            setDisplayMode(DisplayMode.ALL)
        } else {
            setDisplayMode(DisplayMode.SELECTED)
        }
    }

    /**
     * True draws the footer as the active tab from primaryColor and textColor and ignores the
     * count. False draws it inactive, as a pill when the count is above zero and faded when it is
     * zero. A null count with false changes nothing, and neither does a theme LiveData without a
     * value.
     */
    private fun updateButtonColors(isSelectedButtonSelected: Boolean, numberOfSelectedItems: Int?) {
        if (isSelectedButtonSelected) {
            binding.footer.apply {
                binding.items?.value?.let {
                    setCount(it.primaryColor)
                    setIndex(it.primaryColor)
                    setOffset(it.textColor)
                }
            }
        } else {
            binding.footer.apply {
                numberOfSelectedItems?.let {

                    // Example: a count of 3 draws index and offset in full primaryColor, while a
                    // count of 0 draws both at 25 percent alpha.
                    if (numberOfSelectedItems > 0) {
                        binding.items?.value?.let {
                            //placing "x"
                            setCount(it.secondaryColor)
                            //placing it in the blue pill
                            setIndex(it.primaryColor)
                            //placing "selected" in the blue pill
                            setOffset(it.primaryColor)
                        }
                    } else {
                        binding.items?.value?.let {
                            //none selected
                            setIndex(ColorUtils2.withAlpha(it.primaryColor, .25f))
                            setOffset(ColorUtils2.withAlpha(it.primaryColor, .25f))
                            setCount(it.secondaryColor)
                        }

                    }
                }
            }

        }
    }

    /**
     * Passes a null count because the true branch of updateButtonColors never reads it; the footer
     * click that calls this then stores SELECTED.
     */
    private fun onResetSelection() {
        binding.selected = false
        setDisplayMode(DisplayMode.SELECTED)
        updateButtonColors(true, null)
    }

    private fun setDisplayMode(state: DisplayMode) {
        when (state) {
            DisplayMode.ALL -> {
                binding.list.visibility = View.VISIBLE
                binding.tabList.visibility = View.GONE
                binding.secondaryList.visibility = View.GONE
            }

            DisplayMode.SELECTED -> {
                binding.list.visibility = View.GONE
                binding.tabList.visibility = View.VISIBLE
                binding.secondaryList.visibility = View.GONE
            }

            DisplayMode.IMAGE -> {
                binding.list.visibility = View.GONE
                binding.tabList.visibility = View.GONE
                binding.secondaryList.visibility = View.VISIBLE
            }

            DisplayMode.NONE -> {
                binding.list.visibility = View.GONE
                binding.tabList.visibility = View.GONE
                binding.secondaryList.visibility = View.GONE
            }
        }
    }

    /**
     * The binder gets the value first. Then input is resolved, preferring the view model's
     * latestInput result for this element over inputValue's own, and every later step reads that
     * resolved input.
     */
    override fun bind(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        inputDelegate.setInputValue(inputValue)
        input = viewModel?.latestInput(inputValue.inputElement) ?: inputValue.inputElement
        val value = inputValue.value


        binding.input = input

        // Only multi-select inputs that are not drawn as images set expanded, which is the same
        // branch that calls bindChoiceLists.
        val isSelected = input.attributes?.multiSelect == true &&
                input.attributes?.renderType != RenderType.IMAGE
        binding.expanded = isSelected

        val selectionFilter = viewModel?.selectionFilters?.get(input.id)

        //the section is marked selected unless the selected filter is stored for this input
        binding.selected = selectionFilter != ParameterViewModel.SelectionFilter.SELECTED


        binding.footer.button.setOnClickListener {
            onResetSelection()

            val id = input.id
            if (id != null) {
                viewModel?.selectionFilters?.put(id, ParameterViewModel.SelectionFilter.SELECTED)
            }
        }

        // Single picks send one value and multi checks send the list of values, each to both
        // valueUpdater and binding.item.
        binding.section = object: ChoiceSelectionListener {
            override fun onChoiceSelected(selectedItem: Choice) {
                valueUpdater.onValueChanged(input, selectedItem.value)
                binding.item?.setInputValue(input, selectedItem.value)
            }

            override fun onChoicesChecked(checkedItems: MutableList<Choice>) {

                val newSelectedValues = checkedItems.map { it.value }


                valueUpdater.onValueChanged(input, newSelectedValues)
                binding.item?.setInputValue(input, checkedItems.map { it.value })

                // Image grids keep their adapter. List inputs rebuild both lists from freshly
                // sorted choices and the checked items as the adapter passed them.
                if (input.attributes?.renderType != RenderType.IMAGE) {
                    bindChoiceLists(sortChoices(input.choices), checkedItems)
                }
            }
        }

        val choices: List<Choice> = sortChoices(input.choices)
        //if it's a single choice input
        if (input.attributes?.multiSelect != true) {
            // Any non-String value is replaced by the fallback before matching; firstOrNull takes
            // the first match in sorted order, so among duplicate values the lowest order wins.
            val selectedValue = (value as? String) ?: ""
            val selectedChoice = choices.firstOrNull { it.value == selectedValue }

            if (input.attributes?.renderType == RenderType.IMAGE) {
                setDisplayMode(DisplayMode.IMAGE)

                val adapter = ChoiceImageAdapter(
                    choices,
                    binding.section,
                    input,
                    selectedChoice,
                    this.themeColorsLiveData
                )

                binding.secondaryList.setRecycledViewPool(viewPool)
                binding.secondaryList.adapter = adapter
            } else {
                setDisplayMode(DisplayMode.ALL)

                val adapter = ChoiceSingleAdapter(
                    choices,
                    binding.section,
                    input,
                    selectedChoice,
                    this.themeColorsLiveData
                )
                binding.list.setRecycledViewPool(viewPool)
                binding.list.adapter = adapter
            }
        } else { //multiple choice input
            // Accepts a list, keeping only its String entries, or a lone String wrapped as a
            // one-item list; anything else gives an empty list. Example: listOf("a", 3, null)
            // gives [a], "a" gives [a], and 5 gives [].
            val selectedValues =
                (value as? List<*> ?: value?.let { listOfNotNull(it as? String) })?.filterIsInstance<String>()
                    ?: emptyList()

            // Filtering the sorted choices keeps the checked set in order, and a stored value that
            // matches no choice is dropped.
            val selectedChoices =
                choices.filter { it.value in selectedValues }

            if (input.attributes?.renderType == RenderType.IMAGE) {
                setDisplayMode(DisplayMode.IMAGE)

                val adapter = ChoiceImageMultiAdapter(
                    choices,
                    binding.section,
                    input,
                    selectedChoices,
                    themeColorsLiveData
                )

                binding.secondaryList.setRecycledViewPool(viewPool)
                binding.secondaryList.adapter = adapter
            } else {

                bindChoiceLists(choices, selectedChoices)
            }
        }

        // Applies the binding variables set above at once, so a recycled row does not show the
        // previous input's state until the next frame.
        binding.executePendingBindings()
    }
}
