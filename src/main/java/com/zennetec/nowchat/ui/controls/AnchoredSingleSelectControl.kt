package com.zennetec.nowchat.ui.controls

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zennetec.nowchat.databinding.ControlListSelectBinding
import com.zennetec.nowchat.ui.BindableViewHolder
import com.zennetec.nowchat.ui.ListAdapter

import io.reactivex.rxjava3.core.Observable

/**
 * Show a single select list given a list of items that can be selected.
 */
class AnchoredSingleSelectControl<T, VH : BindableViewHolder<in T>> {

    lateinit var adapter: ListAdapter<T, VH>

    /**
     * Wraps the chosen item so observers receive a result type rather than the bare element.
     */
    data class SingleSelectControlResult<T>(
        var selectedItem: T
    )

    fun configure(parentView: ViewGroup, items: List<T>, adapter: ListAdapter<T, VH>): Observable<SingleSelectControlResult<T>> {

        // Passing true attaches the inflated list to parentView immediately, so no addView call
        // follows.
        val binding = ControlListSelectBinding.inflate(LayoutInflater.from(parentView.context), parentView, true)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(parentView.context, RecyclerView.VERTICAL, false)
            this.adapter = adapter
        }

        // Load the items and listen to the selected item
        adapter.setList(items)
        // The adapter is stored only after the list is filled, and setItems relies on it, so
        // setItems throws before configure.
        this.adapter = adapter

        // Each selection the adapter emits is mapped into a SingleSelectControlResult.
        return adapter.selectedItemObservable.map {
            SingleSelectControlResult(it)
        }
    }

    /**
     * Update the choices being presented to the user for selection at runtime.
     *
     * @param topics A list of user topics to be presented
     */
    fun setItems(topics: List<T>) {
        adapter.setList(topics)
    }

}
