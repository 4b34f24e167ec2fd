/*
 * Shows options as rows where only one can be picked, and only the first click counts. A click
 * marks its row's checkmark, stores the option as selectedOption, and latches isItemSelected. It
 * then tells the OnOptionClickListener. Once latched, later clicks do nothing, and nothing in this
 * class resets the latch, not even updateOptions. Rebinding draws the checkmark on whichever row's
 * option equals selectedOption.
 */
package com.zennetec.nowchat.ui.controls.listpicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.RowSingleSelectBinding
import com.zennetec.nowchat.ui.models.Option

/**
 * Adapter for displaying single select options in a RecyclerView.
 *
 * @property optionsList List of options to display.
 * @property onOptionClickListener Listener for option click events.
 */
internal class SingleSelectOptionsAdapter(
    private var optionsList: List<Option<*>> = emptyList(),
    private val onOptionClickListener: OnOptionClickListener
) :
    RecyclerView.Adapter<SingleSelectOptionsAdapter.ViewHolder>() {

    /**
     * One-way latch set by the first click; while true, row clicks are ignored.
     */
    private var isItemSelected: Boolean = false

    /**
     * The option picked by the first click. It stays null until then, so no row shows a checkmark
     * before any click.
     */
    private var selectedOption: Option<*>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowSingleSelectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = optionsList[position]
        holder.bind(option, this)
        holder.showSeparator(position != 0)
    }

    override fun getItemCount() = optionsList.size

    fun itemSelected() {
        isItemSelected = true
    }

    fun updateOptions(newOptions: List<Option<*>>) {
        optionsList = newOptions
        notifyDataSetChanged()
    }

    /**
     * ViewHolder for displaying a single select option.
     *
     * @property binding The binding for the single select row.
     */
    internal class ViewHolder(private val binding: RowSingleSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(option: Option<*>, adapter: SingleSelectOptionsAdapter) {
            binding.apply {
                rowTitle.text = option.displayValue
                // Compares with ==, so the checkmark follows the selected option onto whatever row
                // now holds an equal option after scrolling or updateOptions.
                checkmark.visibility = if (option == adapter.selectedOption) View.VISIBLE else View.GONE
                itemView.setOnClickListener {
                    // Guard that lets only one click through per adapter.
                    if (!adapter.isItemSelected) {
                        checkmark.visibility = View.VISIBLE
                        adapter.selectedOption = option
                        adapter.itemSelected()
                        adapter.onOptionClickListener.onOptionClick(option)
                    }
                }
            }
        }

        fun showSeparator(show: Boolean) {
            binding.separator.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
