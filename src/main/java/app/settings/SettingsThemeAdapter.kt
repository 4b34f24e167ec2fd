package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RadioOptionBinding2
import com.zennetec.sdk.rest.models.theme.Variant

/**
 * RecyclerView adapter for the theme variants of the theme settings screen.
 *
 * @param settingsThemeViewHolderBinder Binder used to bind each row to its variant.
 * @param lifecycleOwner Owner the rows' bindings observe the theme colors with.
 * @param variantSelectedListener Called with the variant of a tapped row.
 */
class SettingsThemeAdapter(
    private val settingsThemeViewHolderBinder: ThemeViewHolderBinder,
    private val lifecycleOwner: LifecycleOwner,
    private val variantSelectedListener: (Variant) -> Unit
) : ListAdapter<Variant, SettingsThemeAdapter.ThemeViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val binding = RadioOptionBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThemeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ThemeViewHolder(private val binding: RadioOptionBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Variant) {
            settingsThemeViewHolderBinder.bind(binding, item, lifecycleOwner, variantSelectedListener)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Variant>() {
            // The same variant is the same id; a changed active flag or name is a content change.
            override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean = oldItem.variantId == newItem.variantId

            override fun areContentsTheSame(oldItem: Variant, newItem: Variant): Boolean = oldItem == newItem
        }
    }
}
