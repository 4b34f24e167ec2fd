/*
 * Shows a paged list of reference items as checkbox rows, each hosting a card view, and tracks
 * which items are selected for a multi-select parameter. The pager supplies items, DIFF_CALLBACK
 * matches them by id, and each SelectionViewHolder bind rebuilds the card, sets the checked state
 * from selectedChoices, and attaches or clears the click listeners. A click on an editable,
 * unrestricted row toggles that item in a copy of selectedChoices, reports the new list to
 * referenceListActionHandler, then stores that list as selectedChoices. The Input given to
 * submitListWithInput decides whether rows are read-only.
 */
package app.di.screens

import app.ui.AccessibilityHelper
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory
import databinding.CheckBoxBinding
import javax.inject.Provider
import app.barcode.sync.ReferenceListItem
import app.settings2.SettingsFlags
import res.R
import app.theme4.ThemeColorKey
import app.state.ThemeColors

/**
 * Paged adapter showing the selectable [ReferenceListItem]s of a reference list parameter.
 */
class ReferenceListAdapter(
        private val themeColors: Provider<ThemeColors>,
        private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
        private val mobileCardsPropertyProvider: SettingsFlags) : PagedListAdapter<ReferenceListItem, ReferenceListAdapter.SelectionViewHolder>(DIFF_CALLBACK) {
    /**
     * Selections matched against rows by comparing each value with the row item's id; a toggle
     * replaces this list with a new copy instead of changing it in place.
     */
    var selectedChoices: List<ReferenceListSelection>

    /**
     * Must be set before any editable row is clicked, because the selection action calls it
     * without a check.
     */
    lateinit var referenceListActionHandler: ReferenceListActionHandler

    /**
     * Stays null until submitListWithInput runs, and until then every row is treated as editable.
     */
    private var input: Input? = null

    init {
        this.selectedChoices = mutableListOf()
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        // getItem can return null for a position the pager has not loaded yet; such a holder is
        // left as it was.
        getItem(position)?.also { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
        val binding = DataBindingUtil.inflate<CheckBoxBinding>(LayoutInflater.from(parent.context), R.layout.check_box, parent, false)
        return SelectionViewHolder(binding)
    }

    /**
     * Only replaces the list and triggers no rebind, so rows already on screen show the new
     * checked states only when they are next bound.
     */
    fun updateSelectedChoices(selectedChoices: List<ReferenceListSelection>) {
        this.selectedChoices = selectedChoices
    }

    inner class SelectionViewHolder(val binding: CheckBoxBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun onCheckboxClicked(selectionAction: () -> Unit, holder: SelectionViewHolder, view: View) {
            selectionAction()
            // A click on the row never reaches the checkbox, so its state is flipped here by hand;
            // the checkbox's own click toggles it without this step.
            holder.binding.parameterMultiSelectReferenceListCheckbox.isChecked = !holder.binding.parameterMultiSelectReferenceListCheckbox.isChecked
        }

        private fun onRowClicked(selectionAction: () -> Unit, view: View) {
            selectionAction()
        }

        fun bind(item: ReferenceListItem) {
            binding.item = themeColors.get()
            val isRestricted = item.isRestricted
            // A missing input counts as editable.
            val readOnly = input?.readOnly ?: false
            binding.parameterMultiSelectReferenceListCheckbox.isEnabled = !readOnly
            binding.selectionRow.isEnabled = !readOnly
            // Clears the card left by an earlier bind of a recycled holder, so cards do not pile
            // up.
            binding.sgvContainer.removeAllViews()
            // Example: if selectedChoices holds values "4" and "9", only the rows with item ids
            // "4" and "9" are checked.
            binding.parameterMultiSelectReferenceListCheckbox.isChecked = selectedChoices.any { it.value == item.item.id }
            binding.parameterMultiSelectReferenceListCheckbox.setTextColor(themeColors.get().textColor())
            val sgvContainer = RootSGViewContainer(binding.sgvContainer.context)
            sgvContainer.setRootSGView(SGVViewFactory.createView(
                    binding.sgvContainer.context,
                    item.itemView.rootView,
                    null, null, null, null, null, null,
                    themeColors,
                    false,
                    false,
                    // Uses the device's 24-hour setting only when the device time format is honored
                    if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) {
                        DateFormat.is24HourFormat(binding.sgvContainer.context)
                    } else {
                        // Otherwise the card always uses 24-hour time.
                        true
                    },
                    appseeAnalyticsTrackerProvider))

            sgvContainer.decorate(item.item, ThemeColorKey.toHexStrings(themeColors.get()))
            binding.sgvContainer.addView(sgvContainer)

            // Listeners are attached only in this case; otherwise any listeners left by an earlier
            // bind of a recycled holder are cleared.
            if (!readOnly && !isRestricted) {
                // Example of a toggle: with selections [B] and a click on row A, the copy becomes
                // [A, B] after sorting by displayValue; a second click on A removes it and leaves
                // [B]. The handler gets its own read-only copy before selectedChoices is replaced.
                val selectionAction: () -> Unit = {
                    val updatedSelectionList: MutableList<ReferenceListSelection> = selectedChoices.toMutableList()
                    // Remove selection if already selected
                    if (updatedSelectionList.any { it.value == item.item.id }) {
                        // Removes only the first match, so a duplicate value already in the list
                        // would survive one toggle.
                        updatedSelectionList.remove(updatedSelectionList.firstOrNull { it.value == item.item.id })
                        referenceListActionHandler.onSelectionListChanged(updatedSelectionList.toList())
                        selectedChoices = updatedSelectionList
                    } else {
                        updatedSelectionList.add(ReferenceListSelection(item.item.id, item.item.displayValue))
                        if (updatedSelectionList.size > 1) {
                            updatedSelectionList.sortWith(compareBy { it.displayValue })
                        }
                        referenceListActionHandler.onSelectionListChanged(updatedSelectionList.toList())
                        selectedChoices = updatedSelectionList
                    }
                }
                binding.selectionRow.setOnClickListener { view: View ->

                    onCheckboxClicked(selectionAction, this, view)
                }

                binding.parameterMultiSelectReferenceListCheckbox.setOnClickListener { view: View ->
                    onRowClicked(selectionAction, view)
                }
            } else {
                binding.selectionRow.setOnClickListener(null)
                binding.parameterMultiSelectReferenceListCheckbox.setOnClickListener(null)
            }

            // Restricted rows hide both the card and the checkbox. Other rows show them again
            // when a recycled holder is rebound.
            if (isRestricted) {
                binding.sgvContainer.visibility = View.GONE
                binding.parameterMultiSelectReferenceListCheckbox.visibility = View.GONE
                binding.restrictedAccessControlView.visibility = View.VISIBLE
            } else {
                binding.sgvContainer.visibility = View.VISIBLE
                binding.parameterMultiSelectReferenceListCheckbox.visibility = View.VISIBLE
                binding.restrictedAccessControlView.visibility = View.GONE
            }

            // Let screen readers announce the row as a checkbox with its checked state
            ViewCompat.setAccessibilityDelegate(binding.selectionRow, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.className = CheckBox::class.java.name
                    val isChecked = binding.parameterMultiSelectReferenceListCheckbox.isChecked
                    AccessibilityHelper.applySelectedState(info, isChecked, host)
                }
            })
        }
    }

    /**
     * The input is stored before submitList so that binds caused by the new list use its read-only
     * flag; rows the diff finds unchanged keep the state from their earlier bind.
     */
    fun submitListWithInput(list: PagedList<ReferenceListItem>, input: Input) {
        this.input = input
        submitList(list)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ReferenceListItem>() {
            override fun areItemsTheSame(oldItem: ReferenceListItem, newItem: ReferenceListItem): Boolean {
                // Identity is the item id.
                return oldItem.item.id == newItem.item.id
            }

            override fun areContentsTheSame(oldItem: ReferenceListItem, newItem: ReferenceListItem): Boolean {
                // Contents are compared with the item's equals, so any change it detects rebinds
                // the row.
                return oldItem.item == newItem.item
            }
        }
    }
}
