/*
 * Binds an input whose choices appear inline in a flexbox-laid RecyclerView, capped at a maximum
 * count, with a trailing "see all" item when choices are hidden. On each bind the holder fills the
 * data binding from the filtered input, then refreshes the existing InlineChoiceAdapter or creates
 * one on the first bind. buildItemsWithSummary turns the stored value into items and picks the
 * "see all" label from how many selected values lie past the cap. Taps pass through the listener
 * to notifyChoiceChanged, which works out the new value and hands it to actionsHandler, or opens
 * the full input for "see all".
 */
package app.parameter.ui

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import com.google.android.flexbox.FlexboxLayoutManager
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.bindParameterView
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.databinding2.DetailsBinding
import app.di.factories.InputValue
import app.parameter.dialog.ParameterDialogHelper
import app.parameter.inject.ParameterView
import app.parameter.inlinechoice.InlineChoiceAdapter
import choices.InlineChoiceItem
import app.res.OfflineModeManager
import app.res.R
import app.state.ThemeColors

/**
 * Shows the choices of an input inline, adding a "see all" item when there are
 * more choices than may be shown.
 */
class InlineChoiceViewHolder(
    private val binding: DetailsBinding,
    private val isDarkLiveData: LiveData<Boolean>,
    private val viewModel: ParameterViewModel,
    offlineModeTracker: OfflineModeManager,
    themeColorsLiveData: LiveData<ThemeColors>,
    private val actionsHandler: ParameterView?,
    private val parameterDialogHelper: ParameterDialogHelper,
    private val currentPositionInRecyclerView: Int
) : ParameterBarcodeBaseViewHolder(
    binding = binding,
) {

    /**
     * Created once per holder from the view model's loading input names; its shimmer visibility
     * also decides whether taps are ignored in createChoiceListener.
     */
    private val adapter = ShimmerAffectedInputBinder<Input>(
        binding.shimmerView,
        offlineModeTracker,
        themeColorsLiveData,
        viewModel.getLoadingInputNames(),
        this,
        binding
    )

    override fun bind(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    ) {
        // Runs first so the shimmer state matches this input before the other binding values
        // change.
        adapter.setInputValue(inputValue)
        // The filtered input drives the binding and the item list, while bindParameterView below
        // still receives the unfiltered inputValue.inputElement.
        val input = viewModel.filterParameterElements(inputValue.inputElement)
        binding.input = input
        binding.screenState = themeColorsLiveData
        binding.enabledState = isDarkLiveData
        binding.flag = viewModel.getParameterActionItemList(input.parameterActions)
        binding.colorSpec = adapter

        bindParameterView(
            binding.inputFormContainer,
            inputValue.inputElement,
            inputValue.inputElement.label,
            viewModel,
            parameterDialogHelper,
            currentPositionInRecyclerView
        )

        // Inline choices list
        val recycler = binding.listView
        // Reusing the adapter keeps the layout manager and the listener from the first bind and
        // replaces only the items; setupChoicesRecycler runs only when no InlineChoiceAdapter is
        // attached yet.
        val currentAdapter = recycler.adapter as? InlineChoiceAdapter
        if (currentAdapter != null) {
            currentAdapter.updateItems(input, buildItemsWithSummary(input, inputValue.value))
        } else {
            setupChoicesRecycler(input, inputValue.value, themeColorsLiveData)
        }

        // Set multi-select accessibility for the label TextView
        binding.labelTextView.setMultiSelectAccessibility(input.attributes?.multiSelect == true)
        // Applies the binding values now rather than on the next frame, so a recycled row does not
        // briefly show the previous input.
        binding.executePendingBindings()
    }

    /**
     * Multi-select inputs get ButtonStyle items and others get CheckableChoiceItem. Both take the
     * first maxItems of orderedChoices, are disabled when the input is readOnly and are checked
     * when value contains the choice's value.
     */
    private fun buildChoiceItems(
        input: Input,
        value: List<String>,
        maxItems: Int
    ): List<InlineChoiceItem> {
        return if (input.attributes?.multiSelect == true) {
            input.orderedChoices.take(maxItems).map { choice ->
                InlineChoiceItem.ButtonStyle(
                    choice = choice,
                    isDisabled = input.readOnly,
                    isChecked = value.contains(choice.value)
                )
            }
        } else {
            input.orderedChoices.take(maxItems).map { choice ->
                InlineChoiceItem.CheckableChoiceItem(
                    choice = choice,
                    isDisabled = input.readOnly,
                    isChecked = value.contains(choice.value)
                )
            }
        }
    }

    /**
     * Counts how many entries of [value] match the value of one of the given [choices].
     */
    private fun countSelectedChoices(
        choices: Collection<Choice>,
        value: List<String>
    ): Int = value.sumOf { selected ->
        if (choices.any { choice -> choice.value == selected }) 1 else 0
    }

    /**
     * A null shimmer value counts as not visible, so taps are dropped only while it is exactly
     * true. The holder's own viewModel is what notifyChoiceChanged uses to read the current
     * multi-select value.
     */
    private fun createChoiceListener(): (Input, InlineChoiceItem) -> Unit = { input, item ->
        val actionsHandlerHere = this@InlineChoiceViewHolder.viewModel
        if (adapter.getShimmerVisible().value != true) {
            notifyChoiceChanged(input, actionsHandlerHere, item)
        }
        Unit
    }

    /**
     * Example: 10 choices with the default cap of 8 and a multi-select value of the 2nd and 10th
     * choice values gives visibleSelectedCount 1 and hiddenSelectedCount 1, so the label is the
     * "multi with selected" string.
     */
    private fun buildItemsWithSummary(input: Input, value: Any?): List<InlineChoiceItem> {
        val maxVisible = getMaxVisibleItems(input)
        val currentSelection = value.toSelectedList()
        val visibleItems = buildChoiceItems(input, currentSelection, maxVisible)
        // When every choice fits, no "see all" item is added.
        if (input.orderedChoices.size <= maxVisible) {
            return visibleItems
        }

        val visibleChoices = input.orderedChoices.take(maxVisible)
        val hiddenSelectedCount = input.orderedChoices.drop(maxVisible)
                .let { countSelectedChoices(it, currentSelection) }
        val visibleSelectedCount = countSelectedChoices(visibleChoices, currentSelection)

        // No hidden selection gives the generic label. Otherwise multi-select picks its variant by
        // whether any visible choice is selected too, and single-select always uses the single
        // label.
        val labelResId = when {
            hiddenSelectedCount == 0 -> R.string.parameter_inline_see_all_generic

            input.attributes?.multiSelect == true -> {
                if (visibleSelectedCount == 0) {
                    R.string.parameter_inline_see_all_selected_multi
                } else {
                    R.string.parameter_inline_see_all_selected_multi_with_selected
                }
            }

            else -> R.string.parameter_inline_see_all_selected_single
        }

        // The hidden count is always passed as the format argument; a string without a placeholder
        // ignores it.
        val label = binding.root.context.getString(labelResId, hiddenSelectedCount)
        return visibleItems + InlineChoiceItem.SeeAllChoiceItem(label = label)
    }

    /**
     * Example: inlineChoiceMaxItems of -1 with 12 choices returns 12, so every choice shows and no
     * "see all" item is added; 3 returns 3.
     */
    private fun getMaxVisibleItems(input: Input): Int {
        val configured = input.attributes?.inlineChoiceMaxItems

        // null or 0 uses the default of 8, negative shows all choices, positive is a custom count
        return when {
            configured == null || configured == 0 -> 8
            configured < 0 -> input.orderedChoices.size
            else -> configured
        }
    }

    /**
     * Collection elements are turned into strings with toString, a String becomes a one-element
     * list, and null or any other type gives an empty selection.
     */
    private fun Any?.toSelectedList(): List<String> = when (this) {
        is Collection<*> -> this.map { it.toString() }
        is String -> listOf(this)
        else -> emptyList()
    }

    /**
     * Single-select tapping builds the new value from the item alone, while multi-select rebuilds
     * it from the value stored in the view model.
     */
    private fun notifyChoiceChanged(
        input: Input, viewModel: ParameterViewModel?, item: InlineChoiceItem
    ) {
        val updatedValue: Any? = when (item) {
            is InlineChoiceItem.SeeAllChoiceItem -> {
                // "See all" opens the full input and returns before any value is written.
                actionsHandler?.showInputElement(input)
                return
            }

            is InlineChoiceItem.CheckableChoiceItem -> {
                if (item.isChecked) {
                    null    // clicking a checked item means deselecting it
                } else {
                    item.choice.value // single select: clicked value replaces existing
                }
            }

            is InlineChoiceItem.ButtonStyle -> {
                // A null view model gives an empty list. List minus removes only the first equal
                // entry, and plus appends the value at the end.
                val currentValue = viewModel?.getInputValueByField(input).toSelectedList()
                if (item.isChecked) {
                    currentValue - item.choice.value
                } else {
                    currentValue + item.choice.value
                }
            }
        }
        // Nothing is stored when actionsHandler is null.
        actionsHandler?.setInputValue(input, updatedValue)
    }

    /**
     * A new delegate replaces the previous one on every bind; it keeps the default node info and
     * only adds a role description for multi- or single-select.
     */
    private fun View.setMultiSelectAccessibility(isMultiSelect: Boolean) {
        ViewCompat.setAccessibilityDelegate(
            this, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View, info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val roleResId = when {
                        isMultiSelect -> R.string.parameter_accessibility_role_multiselect_checkbox
                        else -> R.string.parameter_accessibility_role_singleselect_checkbox
                    }
                    info.roleDescription = context.getString(roleResId)
                }
            })
    }

    private fun setupChoicesRecycler(
        input: Input, value: Any?, themeColorsLiveData: LiveData<ThemeColors>
    ) {
        // In the flexbox library, 0 is the row direction and flex-start justification, so choices
        // wrap left to right; this runs only on the first bind.
        val layoutManager = FlexboxLayoutManager(binding.root.context)
        layoutManager.setFlexDirection(0)
        layoutManager.setJustifyContent(0)
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = InlineChoiceAdapter(
            input,
            buildItemsWithSummary(input, value),
            themeColorsLiveData,
            createChoiceListener()
        )
    }
}
