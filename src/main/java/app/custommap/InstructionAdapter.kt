/*
 * Lists navigation steps as themed rows, each showing the instruction text, the floor name and the
 * step's small icon. Rows come from ListAdapter submissions. The diff callback always reports
 * changed contents, so even an item matched to an old one is rebound.
 */
package app.custommap

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemStatusBinding2
import app.res.R
import app.state.ThemeColors
import custommap2.NavigationInstruction

internal class InstructionAdapter(
        private val themeColors: ThemeColors
) :
    ListAdapter<NavigationInstruction, InstructionAdapter.InstructionViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: InstructionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionViewHolder {
        val binding = DataBindingUtil.inflate<ItemStatusBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_status, parent, false)
        return InstructionViewHolder(binding)
    }

    internal inner class InstructionViewHolder(private val binding: ItemStatusBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind overwrites the theme, label, value and icon, so a recycled holder never shows
         * a previous step's text or image.
         */
        fun bind(customMapInstruction: NavigationInstruction) {
            binding.setItem(themeColors)
            binding.label.text = customMapInstruction.instruction
            binding.value.text = customMapInstruction.floor.name;
            // iconSmall goes straight to setImageResource, so it must hold a drawable resource ID.
            binding.icon.setImageResource(customMapInstruction.iconSmall);
        }
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<NavigationInstruction>() {
                override fun areContentsTheSame(
                    oldItem: NavigationInstruction,
                    newItem: NavigationInstruction
                ) =
                    false

                // Item identity follows NavigationInstruction's own equals. Because contents are
                // always reported as different, matched items keep their place but are rebound on
                // every submission.
                override fun areItemsTheSame(
                    oldItem: NavigationInstruction,
                    newItem: NavigationInstruction
                ) =
                    (oldItem == newItem)
            }
    }
}
