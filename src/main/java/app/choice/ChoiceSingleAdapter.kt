/*
 * Backs a list of radio button rows in which one choice can be selected. The selection is held
 * here and compared by choice value, so a row matches it even when the row's choice is a different
 * object. A tap stores the new choice, redraws every row so the old one unchecks, and then tells
 * the listener.
 */
package app.choice

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.widget.CompoundButtonCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Single-select list of choices, one radio button row each. Tapping a row selects it and reports
 * it through [listener].
 */
class ChoiceSingleAdapter(
    private val choices: List<Choice>,
    private val listener: ChoiceSelectionListener?,
    private val input: Input,
    private var selected: Choice?,
    private val themeColors: LiveData<ThemeColors>
) : RecyclerView.Adapter<ChoiceSingleAdapter.ChoiceViewHolder>() {

    override fun getItemCount(): Int = choices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder =
        ChoiceViewHolder(RadioButton(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val choice = choices[position]
        holder.radioButton.apply {
            text = choice.label
            // With no selection, no row is checked.
            isChecked = selected?.value == choice.value
            isEnabled = !input.readOnly
            themeColors.value?.let {
                setTextColor(it.textColor)
                CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(it.primaryColor))
            }
            // A click listener rather than a checked-change listener, so setting isChecked while
            // binding reports nothing. Tapping the row that is already selected still redraws the
            // rows and reports that choice again.
            setOnClickListener {
                selected = choice
                notifyDataSetChanged()
                listener?.onChoiceSelected(choice)
            }
        }
    }

    class ChoiceViewHolder(val radioButton: RadioButton) : RecyclerView.ViewHolder(radioButton)
}
