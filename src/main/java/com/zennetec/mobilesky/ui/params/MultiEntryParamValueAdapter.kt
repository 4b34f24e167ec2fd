/*
 * Shows each multi entry value as a swipeable row that hosts its own nested list of fields. The
 * outer ListAdapter diffs ParamValueWrapper items. Each view holder builds a
 * MultiEntryReviewParamValueAdapter in init, and on bind passes it the wrapper's id and then its
 * grouped or single string value. Clicks on the icon or the container report the wrapper to the
 * shared listener, and one SwipeLayoutManager is shared by every row.
 */
package com.zennetec.mobilesky.ui.params

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SwipeListItemBinding
import app.navigation3.SwipeLayoutManager
import res.LayoutIds
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue

/**
 * Adapter for displaying a multi entry param value.
 */
class MultiEntryParamValueAdapter(private val param: Param?, private val lifecycleOwner: LifecycleOwner, private val multiEntryParamValueListener: MultiEntryParamValueListener, private val themeColorsLiveData: LiveData<ThemeColors>) : ListAdapter<ParamValueWrapper, MultiEntryParamValueAdapter.MultiEntryParamValueViewHolder>(DIFF_CALLBACK) {
    /**
     * One instance serves the whole adapter. It is handed to every view holder and wrapped in each
     * row's swipe listener, so all rows report to the same manager.
     */
    private val swipeLayoutCloser = SwipeLayoutManager()

    companion object {
        // Both checks use equals, so an item counts as the same row only when it is fully equal.
        // DiffUtil therefore treats a changed wrapper as a removal plus an insertion, not an
        // in-place update.
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ParamValueWrapper>() {
            override fun areItemsTheSame(oldItem: ParamValueWrapper, newItem: ParamValueWrapper) = oldItem == newItem
            override fun areContentsTheSame(oldItem: ParamValueWrapper, newItem: ParamValueWrapper) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiEntryParamValueViewHolder {
        val binding = DataBindingUtil.inflate<SwipeListItemBinding>(
                LayoutInflater.from(parent.context),
                LayoutIds.multi_entry_param_value_item,
                parent,
                false
        )

        return MultiEntryParamValueViewHolder(param, lifecycleOwner, binding, multiEntryParamValueListener, swipeLayoutCloser)
    }

    override fun onBindViewHolder(holder: MultiEntryParamValueViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class MultiEntryParamValueViewHolder(private val param: Param?, private val lifecycleOwner: LifecycleOwner, private val binding: SwipeListItemBinding, private val multiEntryParamValueListener: MultiEntryParamValueListener, private val swipeLayoutCloser: SwipeLayoutManager) : RecyclerView.ViewHolder(binding.root) {
        private val adapter: MultiEntryReviewParamValueAdapter

        /**
         * The nested list gets its own vertical layout manager and adapter once per view holder,
         * and bind reuses that adapter on every rebind.
         */
        init {
            binding.setColors(themeColorsLiveData)
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
            adapter = MultiEntryReviewParamValueAdapter(themeColorsLiveData)
            adapter.setListener(multiEntryParamValueListener)
            binding.recyclerView.adapter = adapter
        }

        private fun onRemoveClick(paramValueWrapper: ParamValueWrapper, view: View) {
            multiEntryParamValueListener.onValueClicked(paramValueWrapper)
        }

        private fun onActionClick(paramValueWrapper: ParamValueWrapper, view: View) {
            multiEntryParamValueListener.onValueClicked(paramValueWrapper)
        }

        /**
         * setSelectedId must come before the submit calls, because each StringParamValueItem
         * copies the id when it is created; for example, wrapper id 7 yields items with
         * paramValueWrapperId 7. A value of any other type leaves the nested list as it was.
         */
        fun bind(paramValueWrapper: ParamValueWrapper) {
            val adapter = binding.recyclerView.adapter as MultiEntryReviewParamValueAdapter
            adapter.setSelectedId(paramValueWrapper.id)

            if (paramValueWrapper.paramValue is GroupedParamValue) {
                adapter.submitGroupedValues(param, paramValueWrapper.paramValue as GroupedParamValue)
            } else if (paramValueWrapper.paramValue is StringParamValue) {
                adapter.submitStringValue(param, paramValueWrapper.paramValue as StringParamValue)
            }

            // The click listeners are set on each bind so that their lambdas capture the wrapper
            // now shown in this row.
            binding.icon.setOnClickListener { onRemoveClick(paramValueWrapper, it) }
            binding.swipeLayout.addSwipeListener(SwipeLayoutManager.SwipeListenerAdapter(swipeLayoutCloser))
            binding.container.setOnClickListener { onActionClick(paramValueWrapper, it) }
        }
    }
}
