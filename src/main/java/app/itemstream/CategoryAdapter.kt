/*
 * Shows filter categories as toggle buttons in a RecyclerView, ordered by ordinal. All adapters
 * and their view holders share one list kept in the companion object. Assigning categories diffs
 * that list against a sorted copy of the new items, refills it and dispatches the changes. A click
 * flips the category's selected flag in place and reports it to the context if that context is a
 * FilterHost.
 */
package app.itemstream

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ActionButtonBinding
import app.res.ResourceIds2
import app.res.ResourceIds3
import app.state.ThemeColors
import javax.inject.Provider
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category
import diff.ListDiffCallback

/**
 * Adapter for category names
 */
class CategoryAdapter(private val themeColors: Provider<ThemeColors>,
                      private var context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The getter returns the shared list itself, not a copy.
     */
    var categories: MutableList<Category>
        get() = sharedCategories

    set(items) {
        // The diff runs before the list is refilled so it still compares the old contents; e.g.
        // old [B(2)] and new [C(3), A(1)] are diffed against [A, C].
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(
            sharedCategories, items.sortedWith { c1: Category, c2: Category ->
                c1.ordinal.compareTo(c2.ordinal)
            }.toMutableList()))
        // Refilling keeps the same list object that every holder reads.
        sharedCategories.clear()
        sharedCategories.addAll(items)
        sharedCategories.sortWith { c1: Category, c2: Category ->
            c1.ordinal.compareTo(c2.ordinal)
        }
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * ViewHolder for CategoryAdapter class to bind individual data items to their views.
     */
    class CategoryViewHolder(private val binding: ActionButtonBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Function that binds the category title and its selected state
         */
        fun bind(context: Context, category: Category, themeColors: ThemeColors) {
            binding.item = themeColors

            binding.button.text = category.title

            binding.button.isSelected = category.isSelected

            // A lone category always shows the selected color, matching the click handler that
            // ignores taps when there are fewer than two categories.
            if (sharedCategories.size == 1) {
                binding.button.setTextColor(themeColors.selectedTextColor)
            } else if (category.isSelected) {
                binding.button.setTextColor(themeColors.selectedTextColor)
            } else {
                binding.button.setTextColor(themeColors.titleTextColor)
            }

            binding.button.setOnClickListener { view: View ->
                if (sharedCategories.size <= 1) {
                    return@setOnClickListener
                }

                // The exact-match category can be selected but not deselected by a tap.
                if (category.categoryId == context.resources.getString(ResourceIds3.EXACT_MATCH_CATEGORY_ID) && category.isSelected) {
                    return@setOnClickListener
                }

                category.isSelected = !category.isSelected
                view.isSelected = category.isSelected

                // Nothing is reported when the context is not a FilterHost.
                listener(context)?.onCategorySelected(category)
            }
        }
    }

    override fun getItemCount(): Int {
        return sharedCategories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With a null context the holder keeps whatever it last showed.
        context?.let {
            val categoryHolder = holder as CategoryViewHolder
            categoryHolder.bind(it, sharedCategories[position], themeColors.get())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = DataBindingUtil.inflate<ActionButtonBinding>(
            inflater, ResourceIds2.favorites_button, parent, false)

        return CategoryViewHolder(binding)
    }

    companion object {
        /**
         * One list serves every adapter instance and outlives each of them.
         */
        private val sharedCategories: MutableList<Category> = mutableListOf()

        fun listener(context: Context): FilterHost? {
            return context as? FilterHost
        }
    }
}
