/*
 * Backs a grid of image tiles in which several choices can be checked at once. It keeps its own
 * copy of the checked choices and matches them to rows by choice value. On each tap it toggles
 * that row's choice, redraws only that row and hands the listener a fresh copy of the checked
 * list.
 */
package app.choice

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Multi-select grid of image choices. Tapping a tile checks or unchecks it; the checked choices
 * keep the order in which they were checked and are reported through [listener].
 */
class ChoiceImageMultiAdapter(
    private val choices: List<Choice>,
    private val listener: ChoiceSelectionListener?,
    private val input: Input,
    checkedChoices: List<Choice>,
    private val themeColors: LiveData<ThemeColors>
) : RecyclerView.Adapter<ChoiceImageViewHolder>() {

    /**
     * A private copy, so toggling never changes the list the caller passed in.
     */
    private val checked: MutableList<Choice> = checkedChoices.toMutableList()

    override fun getItemCount(): Int = choices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceImageViewHolder =
        ChoiceImageViewHolder.create(parent)

    override fun onBindViewHolder(holder: ChoiceImageViewHolder, position: Int) {
        val choice = choices[position]
        val isChecked = checked.any { it.value == choice.value }
        holder.bind(choice, isChecked, !input.readOnly, themeColors.value) {
            // isChecked is the state read when this row was bound; the redraw below rebinds the
            // row, so the next tap sees the new state. Removing by value drops every entry with
            // that value.
            if (isChecked) checked.removeAll { it.value == choice.value } else checked.add(choice)
            notifyItemChanged(holder.bindingAdapterPosition)
            // A new copy each time, so the listener can keep or change it without touching this
            // adapter's state.
            listener?.onChoicesChecked(checked.toMutableList())
        }
    }
}
