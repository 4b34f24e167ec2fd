/*
 * Shows the current input's choices as a draggable list and writes each new order back to the
 * shared view model. The fragment builds its title and list in code, and it serves the adapter as
 * both drag starter and change handler. A touch on a row calls startDrag2, which hands the row to
 * the ItemTouchHelper; each drag step calls the adapter's moveItem, which reports the reordered
 * list to onChoicesChanged. The view model has to be fetched in onCreate, because onCreateView
 * reads the current input and stored value from it.
 */
package app.inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.state.ThemeColors
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import viewmodel.ProviderMapViewModelFactory

/**
 * Full-screen ranking of the current input's choices. Rows are dragged into order; every new
 * order is stored as the input's value (the choice values, first ranked first).
 */
class RankingFragment : DaggerFragment(), DragStartListener, RankingActionHandler {

    companion object {
        fun newInstance(): RankingFragment = RankingFragment()
    }

    /**
     * Theme colors, read once in onCreateView and passed on to the adapter for its row text.
     */
    @Inject
    lateinit var statusLiveData: LiveData<ThemeColors>

    /** The view model factory (the members injector names this field status). */
    @Inject
    lateinit var status: ProviderMapViewModelFactory

    /**
     * Set in onCreate; onCreateView and the callbacks use it later.
     */
    lateinit var viewModel: ParameterViewModel

    /**
     * Stays null when there was no current input, so startDrag2 then does nothing.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared with the parent parameter fragment, which owns the values.
        val owner = parentFragment ?: requireActivity()
        viewModel = ViewModelProvider(owner.viewModelStore, status).get(ParameterViewModel::class.java)
        // While this fragment is started, a back press goes to the view model instead of the
        // default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val input = viewModel.currentInput()
        val title = TextView(context).apply { text = input?.label }
        val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        if (input != null) {
            // The stored ranking sets the starting order of the rows, and the fragment passes
            // itself twice: as drag listener and as change handler.
            val adapter = ChoiceRankingAdapter(rankedChoices(input.orderedChoices, viewModel.getSelectedValue(input)), this, this, input, statusLiveData)
            recyclerView.adapter = adapter
            // The callback turns off long-press drag, so rows move only through startDrag2 from
            // the adapter's touch listener.
            itemTouchHelper = ItemTouchHelper(RankingTouchCallback(adapter)).also { it.attachToRecyclerView(recyclerView) }
        }
        // The colors are applied once and not observed, so a theme change after creation does not
        // recolor the title or background.
        statusLiveData.value?.let { title.setTextColor(it.textColor) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            statusLiveData.value?.let { setBackgroundColor(it.backgroundColor) }
            addView(title)
            addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun startDrag2(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    /**
     * Stores the choice values in their new order, for example [c, a, b] gives ["c", "a", "b"];
     * with no current input nothing is stored.
     */
    override fun onChoicesChanged(choices: List<Choice>) {
        viewModel.currentInput()?.let { input ->
            viewModel.setSelectedValue(input, choices.map { it.value })
        }
    }

    /**
     * Orders the choices by a stored ranking (a list of choice values); choices missing from it
     * follow in their own order.
     */
    private fun rankedChoices(choices: List<Choice>, value: Any?): List<Choice> {
        // A value that is not a list keeps the given order, and entries that are not strings are
        // dropped.
        val ranking = (value as? List<*>)?.filterIsInstance<String>() ?: return choices
        val ranked = ranking.mapNotNull { rank -> choices.firstOrNull { it.value == rank } }
        return ranked + choices.filter { it !in ranked }
    }
}
