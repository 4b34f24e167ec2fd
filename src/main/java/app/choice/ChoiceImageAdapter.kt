package app.choice

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Single-select grid of image choices. The selected choice shows its selected image (or its
 * image when it has none); tapping a tile selects it and reports it through [listener].
 */
class ChoiceImageAdapter(
    private val choices: List<Choice>,
    private val listener: ChoiceSelectionListener?,
    private val input: Input,
    private var selected: Choice?,
    private val themeColors: LiveData<ThemeColors>
) : RecyclerView.Adapter<ChoiceImageViewHolder>() {

    override fun getItemCount(): Int = choices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceImageViewHolder =
        ChoiceImageViewHolder.create(parent)

    override fun onBindViewHolder(holder: ChoiceImageViewHolder, position: Int) {
        val choice = choices[position]
        holder.bind(choice, selected?.value == choice.value, !input.readOnly, themeColors.value) {
            selected = choice
            notifyDataSetChanged()
            listener?.onChoiceSelected(choice)
        }
    }
}
