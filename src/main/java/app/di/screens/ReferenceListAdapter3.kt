/*
 * Shows each record of a paged list as a row with a radio button and a rendered card view, and
 * tracks one selected record by id. submitPagedList stores the Input whose readOnly flag bind
 * reads, so it should be called before rows are bound. referenceListActionHandler must be set
 * before any row is clicked. Clicking the selected row clears the selection and reports an empty
 * selection, while clicking another row selects it and reports its id and display value. Each
 * change calls notifyDataSetChanged so every visible row re-reads selectedItemId.
 */
package app.di.screens

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.barcode.sync.ReferenceListItem
import app.databinding2.RadioOptionBinding
import app.res.R2.ResourceIds2
import app.settings2.SettingsFlags
import app.state.ThemeColors
import app.theme4.ThemeColorKey
import app.ui.AccessibilityHelper
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.emptyReferenceListSelection
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory
import javax.inject.Provider

/**
 * Paged adapter that shows reference records as single-select radio options.
 */
class ReferenceListAdapter3(
    private val themeColors: Provider<ThemeColors>,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
    private val mobileCardsPropertyProvider: SettingsFlags
) :
    PagedListAdapter<ReferenceListItem, ReferenceListAdapter3.SelectionViewHolder>(DIFF_CALLBACK) {

    /**
     * Id of the checked record, or null when none is checked; bind compares it with item.item.id
     * to check each radio button.
     */
    var selectedItemId: String? = null
    /**
     * Set by submitPagedList; while it is null, rows are treated as editable.
     */
    private var input : Input? = null
    /**
     * Must be assigned before any row is clicked, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var referenceListActionHandler: ReferenceListActionHandler

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        // getItem returns null for positions the paged list has not loaded yet, and those rows are
        // left unbound.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<RadioOptionBinding>(
            inflater,
            ResourceIds2.radio_option,
            parent,
            false
        )

        return SelectionViewHolder(binding)
    }

    /**
     * Stores input before submitting, so rows bound from this list see its readOnly flag.
     */
    fun submitPagedList(list: PagedList<ReferenceListItem>, input: Input) {
        this.input = input
        super.submitList(list)
    }

    inner class SelectionViewHolder(val binding: RadioOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReferenceListItem) {
            val isViewRestricted = item.isRestricted
            val isInputReadOnly = input?.readOnly ?: false

            binding.item = themeColors.get()
            binding.radioButton.isEnabled = !isInputReadOnly
            binding.root.isEnabled = !isInputReadOnly
            // Holders are reused, so the previous record's card view is removed before the new one
            // is added.
            binding.contentLayout.removeAllViews()
            binding.radioButton.isChecked = item.item.id == selectedItemId
            binding.radioButton.setTextColor(themeColors.get().textColor())
            val context = binding.contentLayout.context
            val view = RootSGViewContainer(context)
            // The time-format argument follows the device's 24-hour setting only when the flag
            // asks for it; otherwise it is always true.
            view.setRootSGView(SGVViewFactory.createView(
                context,
                item.itemView.rootView,
                null, null, null, null, null, null,
                themeColors,
                false,
                false,
                if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) DateFormat.is24HourFormat(binding.contentLayout.context) else true,
                appseeAnalyticsTrackerProvider
            ))
            view.decorate(item.item, ThemeColorKey.toHexStrings(themeColors.get()))
            binding.contentLayout.addView(view)
            // Read-only inputs and restricted records get no click listeners; the else branch
            // clears listeners left over from a reused holder.
            if (!isInputReadOnly && !isViewRestricted) {
                val selectionAction: () -> Unit = {
                    if (item.item.id == selectedItemId && binding.radioButton.isChecked) {
                        selectedItemId = null
                        referenceListActionHandler.onReferenceSelected(emptyReferenceListSelection())
                        notifyDataSetChanged()
                    } else {
                        // When displayValue is null the id is reported in its place, so an item
                        // with id A7 and no display value reports A7 for both fields.
                        val displayValue = item.item.displayValue
                        selectedItemId = item.item.id
                        notifyDataSetChanged()
                        // Checks this button at once rather than waiting for the rebind that
                        // notifyDataSetChanged triggers.
                        binding.radioButton.isChecked = true
                        referenceListActionHandler.onReferenceSelected(
                            ReferenceListSelection(
                                value = item.item.id,
                                displayValue = displayValue ?: item.item.id
                            )
                        )
                    }
                }
                binding.root.setOnClickListener { selectionAction() }
                binding.radioButton.setOnClickListener { selectionAction() }
            } else {
                binding.root.setOnClickListener(null)
                binding.radioButton.setOnClickListener(null)
            }

            // Restricted records hide the card and radio button and show only the title view.
            if (isViewRestricted) {
                binding.contentLayout.visibility = View.GONE
                binding.radioButton.visibility = View.GONE
                binding.titleView.visibility = View.VISIBLE
            } else {
                binding.contentLayout.visibility = View.VISIBLE
                binding.radioButton.visibility = View.VISIBLE
                binding.titleView.visibility = View.GONE
            }
            // Presents the row to accessibility services as a radio button, with its selected
            // state read from the radio button each time node info is built.
            ViewCompat.setAccessibilityDelegate(
                binding.root,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.className = RadioButton::class.java.name

                        val isSelected = binding.radioButton.isChecked
                        AccessibilityHelper.applySelectedState(info, isSelected, host)

                    }
                })
        }
    }

    companion object {
       private val DIFF_CALLBACK: DiffUtil.ItemCallback<ReferenceListItem> = object :
            DiffUtil.ItemCallback<ReferenceListItem>() {

            // Items match only when they are equal as whole ReferenceListItem objects.
            override fun areItemsTheSame(oldItem: ReferenceListItem, newItem: ReferenceListItem): Boolean {
                return oldItem==newItem;
            }

            override fun areContentsTheSame(
                oldItem: ReferenceListItem,
               newItem: ReferenceListItem
            ): Boolean {
                // Always reports changed contents, so every matched item is rebound after a diff.
                return  false
            }
        }
    }
}
