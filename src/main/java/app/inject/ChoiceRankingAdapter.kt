package app.inject

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * The rows of a ranking input, one per choice in the current order. Touching a row starts a drag
 * (unless the input is read-only); each move reorders the list and reports the new order.
 */
class ChoiceRankingAdapter(
    choices: List<Choice>,
    private val dragStartListener: DragStartListener?,
    private val actionHandler: RankingActionHandler,
    private val input: Input,
    private val themeColors: LiveData<ThemeColors>,
) : RecyclerView.Adapter<ChoiceRankingAdapter.ChoiceViewHolder>() {

    private val choices = choices.toMutableList()

    class ChoiceViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val label = TextView(parent.context)
        label.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, parent.resources.displayMetrics).toInt()
        label.setPadding(padding, padding, padding, padding)
        val holder = ChoiceViewHolder(label)
        label.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN && !input.readOnly) {
                dragStartListener?.startDrag2(holder)
            }
            false
        }
        return holder
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        holder.label.text = choices[position].label
        themeColors.value?.let { holder.label.setTextColor(it.textPrimary) }
    }

    override fun getItemCount(): Int = choices.size

    /**
     * Moves the choice at [from] to [to] and reports the new order.
     */
    fun moveItem(from: Int, to: Int) {
        if (from == to || from !in choices.indices || to !in choices.indices) return
        choices.add(to, choices.removeAt(from))
        notifyItemMoved(from, to)
        actionHandler.onChoicesChanged(choices.toList())
    }
}
