/*
 * Backs a list of check box rows in which several choices can be checked. It keeps private copies
 * of both the choices and the checked choices, and matches rows to checked entries by choice
 * value. Each check change rebuilds the checked list and passes the listener a copy. updateChoices
 * replaces the rows but keeps the checked list, so a checked choice that appears again shows as
 * checked.
 */
package app.choice

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.widget.CompoundButtonCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Multi-select list of choices, one check box row each. The checked choices keep the order in
 * which they were checked, and every change is reported through [listener].
 */
class ChoiceListAdapter(
    choices: List<Choice>,
    private val listener: ChoiceSelectionListener?,
    private val input: Input,
    checkedChoices: List<Choice>,
    private val themeColors: LiveData<ThemeColors>
) : RecyclerView.Adapter<ChoiceListAdapter.ChoiceViewHolder>() {

    /**
     * Copied, so later changes to the caller's list do not reach the rows without updateChoices.
     */
    private var choices: List<Choice> = choices.toList()
    private val checked: MutableList<Choice> = checkedChoices.toMutableList()

    fun updateChoices(newChoices: List<Choice>) {
        choices = newChoices.toList()
        // Every row is redrawn, because the new list may differ from the old one at any position.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = choices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder =
        ChoiceViewHolder(CheckBox(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val choice = choices[position]
        holder.checkBox.apply {
            // Cleared first: otherwise setting isChecked below on a recycled check box would fire
            // the listener left by its previous row and report a change the user did not make.
            setOnCheckedChangeListener(null)
            text = choice.label
            isChecked = checked.any { it.value == choice.value }
            isEnabled = !input.readOnly
            themeColors.value?.let {
                setTextColor(it.textColor)
                CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(it.primaryColor))
            }
            setOnCheckedChangeListener { _, isChecked ->
                checked.removeAll { it.value == choice.value }
                if (isChecked) checked.add(choice)
                listener?.onChoicesChecked(checked.toMutableList())
            }
        }
    }

    class ChoiceViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)
}
