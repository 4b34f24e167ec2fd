/*
 * Sealed RecyclerView holder whose item view is the given binding's root.
 */
package app.parameter.sections

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

sealed class DataBindingViewHolder(
    binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root)
