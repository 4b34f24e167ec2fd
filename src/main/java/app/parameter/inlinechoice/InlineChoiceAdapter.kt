/*
 * Binds a list of inline choice items to one RecyclerView. The view type is chosen by item class:
 * a CheckBox for checkable items and a plain TextView for the rest. Each bind sets the text and
 * the checked and enabled state, and tints from the theme's current value. A click listener is
 * attached only to enabled views. updateItems swaps the input and the items together, so each
 * click reports the input the shown items belong to.
 */
package app.parameter.inlinechoice

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.widget.CompoundButtonCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.state.ThemeColors
import choices.InlineChoiceItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Inline choices of one input, laid out by a flexbox: pill buttons for multi-select, check boxes
 * for single-select, and a trailing "see all" link when some choices are hidden. Every tap is
 * passed to [onItemClicked] with the input it belongs to; the adapter changes no state itself.
 */
class InlineChoiceAdapter(
    private var input: Input,
    private var items: List<InlineChoiceItem>,
    private val themeColors: LiveData<ThemeColors>,
    private val onItemClicked: (Input, InlineChoiceItem) -> Unit
) : RecyclerView.Adapter<InlineChoiceAdapter.ItemViewHolder>() {

    /**
     * notifyDataSetChanged rebinds every row without diffing, so one call covers both the new
     * items and the new input.
     */
    fun updateItems(input: Input, items: List<InlineChoiceItem>) {
        this.input = input
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * CheckableChoiceItem gets type 1. ButtonStyle and SeeAllChoiceItem both use the plain text
     * type 0.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is InlineChoiceItem.CheckableChoiceItem -> VIEW_TYPE_CHECKABLE
        else -> VIEW_TYPE_TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // CheckBox extends TextView, so one holder type serves both view types.
        val view = if (viewType == VIEW_TYPE_CHECKABLE) CheckBox(parent.context) else TextView(parent.context)
        // 8 dp in pixels, truncated: at density 2.0 every side gets 16 px, and at 1.5 it gets 12.
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        view.gravity = Gravity.CENTER_VERTICAL
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // The theme value is read once per bind. When it is null, tints and text colors are left
        // as they were, and a later theme change does not rebind rows by itself.
        val colors = themeColors.value
        val textView = holder.textView
        // Recycled views keep their old listener, so it is cleared first. Otherwise a row now
        // disabled would still fire the previous item's click.
        textView.setOnClickListener(null)
        when (item) {
            is InlineChoiceItem.CheckableChoiceItem -> {
                // The cast holds because view type 1 always creates a CheckBox.
                val checkBox = textView as CheckBox
                checkBox.text = item.choice.label
                checkBox.isChecked = item.isChecked
                checkBox.isEnabled = !item.isDisabled
                colors?.let { CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(it.primaryColor)) }
            }
            is InlineChoiceItem.ButtonStyle -> {
                textView.text = item.choice.label
                // The activated and selected states both mirror the checked state, and bold text
                // marks a checked button.
                textView.isActivated = item.isChecked
                textView.isSelected = item.isChecked
                textView.isEnabled = !item.isDisabled
                textView.setTypeface(null, if (item.isChecked) Typeface.BOLD else Typeface.NORMAL)
            }
            is InlineChoiceItem.SeeAllChoiceItem -> {
                textView.text = item.label
                // The see-all row is always enabled, so it always gets a click listener.
                textView.isEnabled = true
            }
        }
        colors?.let {
            // The primary color goes to see-all rows and checked buttons. Unchecked buttons and
            // every check box get the text color.
            textView.setTextColor(
                when {
                    item is InlineChoiceItem.SeeAllChoiceItem -> it.primaryColor
                    item is InlineChoiceItem.ButtonStyle && item.isChecked -> it.primaryColor
                    else -> it.textColor
                }
            )
        }
        // Disabled rows get no listener, so taps on them never reach onItemClicked.
        if (textView.isEnabled) {
            textView.setOnClickListener { onItemClicked(input, item) }
        }
    }

    class ItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private companion object {
        /**
         * View type ids returned by getItemViewType and tested again in onCreateViewHolder.
         */
        const val VIEW_TYPE_TEXT = 0
        const val VIEW_TYPE_CHECKABLE = 1
    }
}
