/*
 * Shows the chosen reference list entries as RecyclerView cards, each a checkbox above a view
 * built from the entry's layout and filled with its data. Callers set input,
 * referenceListActionHandler and selectedChoices, then push items through updateSelection or
 * submitFilteredList. Both methods merge the new items with those already shown, keep only ids
 * found in the selections and sort by display value. Tapping a card removes its entry from the
 * selections, resubmits the list and reports the shorter list to referenceListActionHandler, so
 * the card drops out of view.
 */
package app.di.screens

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.barcode.sync.ReferenceListItem
import app.databinding2.CheckBoxBinding4
import logging.AppLogger
import app.res.ResourceIds2
import app.settings2.SettingsFlags
import app.state.ThemeColors
import app.theme4.ThemeColorKey
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory
import javax.inject.Provider

/**
 * A RecyclerView adapter that lists the selected reference list choices as cards
 */
class ReferenceCardListAdapter(
    private val themeColors: Provider<ThemeColors>,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
    private val mobileCardsPropertyProvider: SettingsFlags
) : ListAdapter<ReferenceListItem, ReferenceCardListAdapter.CardViewHolder>(DIFF_CALLBACK) {

    /**
     * When readOnly is true, cards are bound disabled and get no click listeners; a null input
     * counts as editable.
     */
    var input: Input? = null
    /**
     * Must be assigned before any card is tapped, since the selection action calls it without a
     * check.
     */
    lateinit var referenceListActionHandler: ReferenceListActionHandler
    /**
     * Matched to cards by comparing each selection's value with item.item.id.
     */
    var selectedChoices: List<ReferenceListSelection> = mutableListOf()


    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        getItem(position)?.let {holder.bind(it)}

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding: CheckBoxBinding4 =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                ResourceIds2.cardListItem,
                parent,
                false
            )

        return CardViewHolder(binding)
    }

    /**
     * New items come first, so distinctBy keeps them over shown copies with the same id. Example:
     * newList [A,B], currentList [B,C], selections {A,C} gives [A,B,C], then [A,C], then sorted by
     * display value.
     */
    fun updateSelection(newList: List<ReferenceListItem>, selectedChoices: List<ReferenceListSelection>) {
        this.selectedChoices = selectedChoices.toMutableList()
        //Dedupe by id
        super.submitList(newList.toList().plus(currentList).distinctBy { it.item.id }.filter { record -> record.item.id in selectedChoices.map { it.value } }.sortedWith(CardDisplayOrderComparator()))
    }
    /**
     * Same merge as updateSelection but filters on the stored selectedChoices, so that field must
     * be current first.
     */
    fun submitFilteredList(newList: List<ReferenceListItem>) {
        //Dedupe by id
        super.submitList(newList.toList().plus(currentList).distinctBy { it.item.id }
            .filter { record -> record.item.id in selectedChoices.map { it.value } }
            .sortedWith(CardDisplayValueComparator()))
    }

    class CardDisplayValueComparator : Comparator<ReferenceListItem> {
        override fun compare(o1: ReferenceListItem, o2: ReferenceListItem) =
            compareValues(o1.item.displayValue, o2.item.displayValue)
    }

    /**
     * Orders by displayValue just as CardDisplayValueComparator does; compareValues puts nulls
     * first.
     */
    class CardDisplayOrderComparator : Comparator<ReferenceListItem> {
        override fun compare(o1: ReferenceListItem, o2: ReferenceListItem) =
            compareValues(o1.item.displayValue, o2.item.displayValue)
    }

    inner class CardViewHolder(val binding: CheckBoxBinding4) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ReferenceListItem) {
            binding.item = themeColors.get()
            binding.checkBox.isEnabled = input?.readOnly != true
            binding.root.isEnabled = input?.readOnly != true
            // Holders are recycled, so the previous card view is cleared before a new one is
            // added.
            binding.frame.removeAllViews()

            // isChecked ends up true only when some selection's value equals this item's id.
            val checkboxChecked = selectedChoices.none { it.value == item.item.id }
            binding.checkBox.isChecked = !checkboxChecked

            val container = RootSGViewContainer(binding.frame.context)
            // The boolean before the analytics provider is true when the settings flag says not to
            // honor the device time format or when the device uses 24-hour time.
            container.setRootSGView(SGVViewFactory.createView(
                binding.frame.context,
                item.itemView.rootView,
                null, null, null, null, null, null,
                themeColors,
                false,
                false,
                !mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat() || DateFormat.is24HourFormat(binding.frame.context),
                appseeAnalyticsTrackerProvider
            ))
            container.decorate(item.item, ThemeColorKey.toHexStrings(themeColors.get()))
            binding.frame.addView(container)

            if (input?.readOnly != true) {
                // Removes the tapped entry from a copy of selectedChoices, calls updateSelection
                // with the shown list so the card is filtered out, then hands the copy to the
                // handler. If no selection matches, only an error is logged.
                val selectionAction = {
                    //The master list is the object to use when updating the selected item list.
                    val updatedSelectedItems = selectedChoices.toMutableList()

                    //finding the selected item
                    val selectedItem = updatedSelectedItems.firstOrNull { it.value == item.item.id }
                    if (selectedItem == null) {
                        AppLogger.logError("An item in the selected item adapter isn't selected? This should never happen")
                    } else {
                        updatedSelectedItems.remove(selectedItem)

                        this@ReferenceCardListAdapter.updateSelection(currentList, updatedSelectedItems)
                        referenceListActionHandler.onSelectionListChanged(updatedSelectedItems.toList())
                    }
                }

                // A card click does not toggle the checkbox, so it is flipped here by hand; a
                // direct checkbox tap toggles itself.
                binding.root.setOnClickListener {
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

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ReferenceListItem>() {
            // Both checks compare only item, so a change confined to itemView causes no rebind.
            override fun areItemsTheSame(oldItem: ReferenceListItem, newItem: ReferenceListItem): Boolean {
                return oldItem.item == newItem.item
            }

            override fun areContentsTheSame(
                oldItem: ReferenceListItem,
                newItem: ReferenceListItem
            ): Boolean {
                return oldItem.item == newItem.item
            }
        }
    }
}
