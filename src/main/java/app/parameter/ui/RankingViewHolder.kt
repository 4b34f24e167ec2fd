/*
 * Binds a ranking input as a list of choices that the user reorders by dragging. bind places two
 * callbacks on the binding: one sends a reordered list to the binding's item as the new value, and
 * one starts a drag through the ItemTouchHelper. It then builds a ChoiceRankingAdapter from the
 * stored ranking, or from the choices sorted by order, and attaches a fresh ItemTouchHelper. The
 * helper from the previous bind is kept in a field so it can be detached first.
 */
package app.parameter.ui

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.databinding2.RecyclerListBinding7
import app.di.factories.InputValue
import app.inject.ChoiceRankingAdapter
import app.inject.DragStartListener
import app.inject.RankingActionHandler
import app.inject.RankingTouchCallback
import logging.AppLogger
import app.state.ThemeColors

class RankingViewHolder(
    val binding: RecyclerListBinding7
) : ParameterBarcodeBaseViewHolder(binding = binding) {

    /**
     * Without detaching this on rebind, the helper from an earlier bind would stay attached to the
     * same RecyclerView beside the new one.
     */
    private var attachedTouchHelper: ItemTouchHelper? = null

    override fun bind(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        // Declared before the drag listener that calls it, because the helper needs the adapter
        // and is assigned only once the adapter exists.
        lateinit var touchHelper: ItemTouchHelper
        val input = inputValue.inputElement
        // With no stored value, orderedChoices becomes the starting point for the current list
        // below.
        val value = inputValue.value ?: input.orderedChoices
        binding.input = input
        binding.optionList = object : RankingActionHandler {
            override fun onChoicesChanged(choices: List<Choice>) {
                // Reordered choices become the input's value through the binding's item; if that
                // is null, nothing is stored.
                binding.item?.setInputValue(input, choices)
            }
        }
        binding.optionsSource = object : DragStartListener {
            override fun startDrag2(viewHolder: RecyclerView.ViewHolder) {
                touchHelper.startDrag(viewHolder)
            }
        }
        lateinit var adapter: ChoiceRankingAdapter
        // Choices are sorted by order, with null orders first, and null entries are dropped. A
        // null choice list logs and returns before the touch helper is replaced, while an empty
        // list still builds an adapter.
        input.choices?.sortedWith(compareBy<Choice?> { it?.order })?.filterNotNull()?.let { sortedChoices ->
            // A list value holds the current ranking and replaces the default order
            val currentList = (value as? List<*>)?.filterIsInstance<Choice>() ?: sortedChoices
            val actionHandler = binding.optionList!!
            val dragListener = binding.optionsSource
            adapter = ChoiceRankingAdapter(
                currentList,
                dragListener,
                actionHandler,
                input,
                themeColorsLiveData
            )
            binding.listView.adapter = adapter
        } ?: run {
            AppLogger.d("We have a ranking input with no choices, returning")
            return
        }
        val callback = RankingTouchCallback(adapter)
        touchHelper = ItemTouchHelper(callback)
        // The old helper is detached before the new one attaches, and the field is updated so the
        // next bind can do the same.
        attachedTouchHelper?.attachToRecyclerView(null)
        touchHelper.attachToRecyclerView(binding.listView)
        attachedTouchHelper = touchHelper
        binding.setLiveItem(themeColorsLiveData)
        binding.executePendingBindings()
    }
}
