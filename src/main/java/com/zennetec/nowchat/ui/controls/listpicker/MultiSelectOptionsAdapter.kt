/*
 * Shows options as rows with checkboxes, where several can be checked at once. ListPickerRepo
 * holds which options are selected. Each bind copies the repo's answer into option.selected, so a
 * recycled row never shows the state of the option it held before. A row click flips the option,
 * reports it to the repo, and updates the checkbox and the spoken description together.
 * updateOptions replaces the whole list and redraws every row.
 */
package com.zennetec.nowchat.ui.controls.listpicker

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.RowMultiSelectBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.ui.models.Option

internal class MultiSelectOptionsAdapter(
    private var optionsList: List<Option<*>>,
    private val themingManager: ThemingManager,
    private val listPickerRepo: ListPickerRepo
) : RecyclerView.Adapter<MultiSelectOptionsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowMultiSelectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, themingManager, listPickerRepo)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = optionsList[position]
        holder.bind(option)
        // The first row has no separator above it, so the divider only falls between rows.
        holder.showSeparator(position != 0)
    }

    override fun getItemCount() = optionsList.size

    fun updateOptions(newOptions: List<Option<*>>) {
        optionsList = newOptions
        notifyDataSetChanged()
    }

    internal class ViewHolder(
        private val binding: RowMultiSelectBinding,
        private val themingManager: ThemingManager,
        private val listPickerRepo: ListPickerRepo
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Builds what a screen reader announces, for example "Apples, checked" for a selected
         * option named Apples.
         */
        private fun getAccessibilityString(option: Option<*>): String {
            return option.displayValue +
                    ", " +
                    if (option.selected) "checked" else "not checked"
        }
        fun bind(option: Option<*>) {
            // The repo decides the checked state here, overriding whatever selected value the
            // option came with.
            option.selected = listPickerRepo.listContains(option)

            binding.apply {
                rowTitle.text = option.displayValue
                checkbox.isChecked = option.selected
                checkbox.buttonTintList = ColorStateList.valueOf(themingManager.primary)
                rowLayout.contentDescription = getAccessibilityString(option)

                // Set again on every bind, so a recycled view drops its old listener and acts on
                // this row's option.
                root.setOnClickListener {
                    option.selected = !option.selected
                    listPickerRepo.optionSelected(option)
                    // Flips the checkbox from its current state, which bind set equal to
                    // option.selected, so the two stay in step.
                    checkbox.isChecked = !checkbox.isChecked
                    rowLayout.contentDescription = getAccessibilityString(option)
                }
            }
        }

        fun showSeparator(show: Boolean) {
            binding.separator.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
