/*
 * Holds the inflated base layout for loader rows; nothing is bound into it.
 */
package app.domain

import androidx.recyclerview.widget.RecyclerView

import app.databinding2.BaseLayoutBinding

class LoaderViewHolder(
    binding : BaseLayoutBinding
) : RecyclerView.ViewHolder(binding.root)
