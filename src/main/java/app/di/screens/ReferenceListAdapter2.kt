/*
 * Lists the chosen reference list selections as checkbox rows with a title; tapping a row removes
 * its selection while the app is online. submitFilteredList merges new entries with the shown
 * list, drops equal duplicates, keeps those whose value is in selectedChoices and sorts them by
 * display value. Binding sets the checkbox, colours, title and an accessibility state that depends
 * on offline mode and on the checkbox. A tap stores the shown list minus the tapped entry as
 * selectedChoices, resubmits it and reports it to referenceListActionHandler.
 */
package app.di.screens

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.upload2.AccessibilityHelper
import app.databinding2.CheckItemBinding2
import logging.AppLogger
import app.res.OfflineModeManager
import app.res.ResourceIds2
import app.res.ResourceIds3
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import javax.inject.Provider

/**
 * A RecyclerView adapter that lists the selected reference list choices
 */
class ReferenceListAdapter2(
    val themeColors: Provider<ThemeColors>,
    val offlineModeTracker: OfflineModeManager
) : ListAdapter<ReferenceListSelection, ReferenceListAdapter2.SelectionViewHolder>(DIFF_CALLBACK) {

    /**
     * When readOnly is true, the checkbox is disabled and no click listeners are set; a null input
     * counts as editable.
     */
    var input: Input? = null
    /**
     * Must be assigned before any row is tapped while online.
     */
    lateinit var referenceListActionHandler: ReferenceListActionHandler
    /**
     * The filter in submitFilteredList keeps only entries whose value appears here.
     */
    var selectedChoices: List<ReferenceListSelection> = mutableListOf()

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
        val binding: CheckItemBinding2 =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                ResourceIds2.referenceListItem,
                parent,
                false
            )

        return SelectionViewHolder(binding)
    }

    fun submitFilteredList(newList: List<ReferenceListSelection>) {
        // toSet keeps the first of equal entries in order, so new entries win over copies already
        // shown. Example: new [A], shown [A,B], selections {B} gives [A,B], then [B].
        super.submitList(newList.toList().plus(currentList).toSet().filter { record -> record.value in selectedChoices.map { it.value } }.sortedWith(ReferenceDisplayValueComparator()))
    }

    inner class SelectionViewHolder(
        val binding: CheckItemBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReferenceListSelection) {
            // The layout's checked variable receives the offline flag, not the checkbox state.
            binding.checked = offlineModeTracker.isOffline
            binding.state = themeColors.get()
            binding.checkBox.isEnabled = input?.readOnly != true

            // The bound item comes from currentList, so this match always finds at least that
            // item.
            binding.checkBox.isChecked = !currentList.none { it.value == item.value }


            binding.titleView.text = item.displayValue

            binding.titleView.setTextColor(themeColors.get().textColor)

            with(AccessibilityHelper) {
                binding.rootLayout.setAccessibilityNodeInfo {
                    // Offline takes precedence; otherwise the description follows the checkbox
                    // state set above.
                    stateDescription = if (offlineModeTracker.isOffline) {
                        binding.root.context.getString(
                            ResourceIds3.actionWarning
                        )
                    } else {
                        if (binding.checkBox.isChecked) {
                            binding.root.context.getString(
                                ResourceIds3.reportState
                            )
                        } else {
                            binding.root.context.getString(
                                ResourceIds3.waiting
                            )
                        }
                    }
                }
            }
            binding.rootLayout.contentDescription = binding.titleView.text

            if (input?.readOnly != true) {
                // Starts from the shown list rather than from selectedChoices.
                val selectionAction = {
                    val originalList = currentList
                    //finding the selected item
                    val selectedItem = originalList.firstOrNull { it.value == item.value }
                    if (selectedItem == null) {
                        AppLogger.logError("An item in the selected item adapter isn't selected? This should never happen")
                    } else {
                        val updatedFilters = originalList.toMutableList()
                        updatedFilters.remove(selectedItem)
                        // Must run before submitFilteredList: the merge adds currentList back, so
                        // only filtering on the new selections drops the tapped entry.
                        selectedChoices = updatedFilters
                        submitFilteredList(updatedFilters)
                        referenceListActionHandler.onSelectionListChanged(updatedFilters)
                    }
                }



                // Listeners are cleared because a recycled holder may still carry the ones set by
                // an earlier online bind.
                if (offlineModeTracker.isOffline) {
                    binding.checkBox.setOnClickListener(null)
                    binding.rootLayout.setOnClickListener(null)
                } else {
                    // A row click does not toggle the checkbox, so it is flipped here by hand; a
                    // direct checkbox tap toggles itself.
                    binding.rootLayout.setOnClickListener {
                        selectionAction()

                        //flip checkbox
                        binding.checkBox.isChecked = !binding.checkBox.isChecked
                    }
                    binding.checkBox.setOnClickListener {
                        selectionAction()
                    }
                }
            }
        }
    }

    class ReferenceDisplayValueComparator : Comparator<ReferenceListSelection> {
        override fun compare(o1: ReferenceListSelection, o2: ReferenceListSelection) =
            compareValues(o1.displayValue, o2.displayValue)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ReferenceListSelection>() {
            // Both checks use full equality, so any changed field makes a different item rather
            // than an updated one.
            override fun areItemsTheSame(oldItem: ReferenceListSelection, newItem: ReferenceListSelection): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ReferenceListSelection,
                newItem: ReferenceListSelection
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
