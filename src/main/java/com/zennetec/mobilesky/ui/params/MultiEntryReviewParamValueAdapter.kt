/*
 * Turns one multi entry value into a list of titled, editable text rows. A caller sets the
 * listener and the selected id first. It then submits either a grouped value, which becomes one
 * row per string child, or a single string value, which becomes one row. Each row's title comes
 * from the param's matching grouped field, and edits to a row's text flow back through the
 * listener along with that row's item.
 */
package com.zennetec.mobilesky.ui.params

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ListItemBinding
import res.LayoutIds
import res.StringIds
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue

/**
 * Adapter for displaying a multi entry item value.
 */
class MultiEntryReviewParamValueAdapter(private val themeColorsLiveData: LiveData<ThemeColors>) : ListAdapter<StringParamValueItem, MultiEntryReviewParamValueAdapter.MultiEntryReviewViewHolder>(DIFF_CALLBACK) {
    /**
     * It must be set through setListener before any row's text changes, because the text watcher
     * reads it and reading a lateinit property before assignment throws.
     */
    private lateinit var multiEntryParamValueListener: MultiEntryParamValueListener
    /**
     * This value is stamped into every item the submit methods build, and stays -1 until
     * setSelectedId is called.
     */
    private var selectedId = -1
    fun submitGroupedValues(param: Param?, groupedParamValue: GroupedParamValue) {
        val stringParamValueItemList: MutableList<StringParamValueItem> = ArrayList()
        // Only StringParamValue children become rows and other kinds are skipped, so there can be
        // fewer rows than group entries.
        for (it in groupedParamValue.value) {
            if (it is StringParamValue) {
                // A child whose id matches no grouped field, or any child when param is null, gets
                // an empty label.
                val groupedField: ParamFieldModel? = param?.paramField?.groupedFields?.find { groupedParamField -> groupedParamField.id == it.id }
                val stringParamValueItem = StringParamValueItem(
                        selectedId,
                        groupedField?.visualization?.title.orEmpty(),
                        it
                )

                stringParamValueItemList.add(stringParamValueItem)
            }
        }
        submitList(stringParamValueItemList)
    }

    fun submitStringValue(param: Param?, stringParamValue: StringParamValue) {
        val groupedField: ParamFieldModel? = param?.paramField?.groupedFields?.find { groupedParamField -> groupedParamField.id == stringParamValue.id }
        val sectionTitle: String
        // A value whose id is not among the grouped fields takes the param's own title instead, or
        // an empty string when that is missing too.
        if (groupedField != null) {
            sectionTitle = groupedField.visualization?.title.orEmpty()
        } else {
            sectionTitle = param?.paramField?.visualization?.title.orEmpty()
        }
        val stringParamValueItem = StringParamValueItem(
                selectedId,
                sectionTitle,
                stringParamValue
        )

        submitList(listOf(stringParamValueItem))
    }

    inner class MultiEntryReviewViewHolder(private val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        lateinit var stringParamValueItem: StringParamValueItem

        fun bind(stringParamValueItem: StringParamValueItem) {
            // Store the item for listener callbacks
            this.stringParamValueItem = stringParamValueItem
            binding.setDataLiveData(themeColorsLiveData)
            // The watcher is detached while the text is set, so filling a recycled row does not
            // report an edit for the new item. It is attached again right after.
            binding.searchField.removeTextChangedListener(textWatcher)
            binding.titleView.text = stringParamValueItem.label
            // When the value is empty, the hint string is put in as real text rather than as a
            // hint, and the code below paints it with the hint color.
            binding.searchField.setText(
                    if (stringParamValueItem.stringParamValue.value.isNotEmpty())
                        stringParamValueItem.stringParamValue.value
                    else
                        itemView.resources.getString(StringIds.params_field_input_hint)
            )
            binding.searchField.addTextChangedListener(textWatcher)
            // If the theme LiveData has no value yet, no color is set and the field keeps its
            // current text color.
            val rep = if (stringParamValueItem.stringParamValue.value.isNotEmpty()) themeColorsLiveData.value?.valueTextColor() else themeColorsLiveData.value?.hintTextColor()
            if (rep != null) {
                binding.searchField.setTextColor(rep)
            }
        }

        /**
         * The watcher is created once per view holder and reads the stored item, so each change is
         * reported against the item bound last, with the full new text.
         */
        private val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                multiEntryParamValueListener.onValueUpdated(stringParamValueItem, editable.toString())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiEntryReviewViewHolder {
        val binding = DataBindingUtil.inflate<ListItemBinding>(
                LayoutInflater.from(parent.context),
                LayoutIds.multi_entry_review_param_value_item,
                parent,
                false
        )

        return MultiEntryReviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MultiEntryReviewViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun setListener(listener: MultiEntryParamValueListener) {
        multiEntryParamValueListener = listener
    }

    fun setSelectedId(id: Int) {
        selectedId = id
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StringParamValueItem>() {
            // Both checks use equals on the data class, so a different selected id or label makes
            // a different item.
            override fun areItemsTheSame(oldItem: StringParamValueItem, newItem: StringParamValueItem) = oldItem == newItem
            override fun areContentsTheSame(oldItem: StringParamValueItem, newItem: StringParamValueItem) = oldItem == newItem
        }
    }
}
