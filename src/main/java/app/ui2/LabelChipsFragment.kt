/*
 * Fragment that shows label strings as chips above a retake button and a cancel button, and
 * forwards taps to a ChipListener. The listener comes from FACTORY or, failing that, from the host
 * context. Labels passed to setLabels are stored and drawn whenever the chip group exists, and
 * onViewCreated draws any labels set earlier. Button text colours follow the injected theme
 * LiveData while the view lives.
 */
package app.ui2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.state.ThemeColors
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import dagger.android.support.AndroidSupportInjection
import res.R
import javax.inject.Inject

/**
 * Shows the labels found in a photo as chips. A tapped chip, the retake and cancel buttons, and
 * an empty result are reported to the [ChipListener].
 */
class LabelChipsFragment : Fragment() {

    interface ChipListener {
        fun onChipSelected(text: String)
        fun onPrimaryClick()
        fun onSecondaryClick()
        fun onLabelsEmpty()
    }

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    private var listener: ChipListener? = null
    private var labels: List<String> = emptyList()
    private var chipGroup: ChipGroup? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so themeColorsLiveData is set before onCreateView
        // observes it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // A listener passed through FACTORY wins. A host that doesn't implement ChipListener
        // leaves it null, and then every tap is ignored.
        if (listener == null) listener = context as? ChipListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val group = ChipGroup(context)
        chipGroup = group
        val retake = Button(context).apply {
            setText(R.string.take_photo)
            setOnClickListener { listener?.onPrimaryClick() }
        }
        val cancel = Button(context).apply {
            setText(R.string.cancel)
            setOnClickListener { listener?.onSecondaryClick() }
        }
        // Bound to viewLifecycleOwner, so the observer ends with the view and a re-created view
        // doesn't stack observers.
        themeColorsLiveData.observe(viewLifecycleOwner) {
            retake.setTextColor(it.textColor)
            cancel.setTextColor(it.textColor)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(group)
            addView(retake)
            addView(cancel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLabels()
    }

    override fun onDestroyView() {
        chipGroup = null
        super.onDestroyView()
    }

    fun setLabels(labels: List<String>) {
        this.labels = labels
        showLabels()
    }

    private fun showLabels() {
        // Without a view (before onCreateView, after onDestroyView) labels are only stored, and
        // onViewCreated draws them later.
        val group = chipGroup ?: return
        group.removeAllViews()
        // An empty list clears old chips and reports onLabelsEmpty each time it is drawn, e.g.
        // once on view creation and again per setLabels(emptyList()).
        if (labels.isEmpty()) {
            listener?.onLabelsEmpty()
            return
        }
        labels.forEach { label ->
            group.addView(Chip(group.context).apply {
                text = label
                setOnClickListener { listener?.onChipSelected(label) }
            })
        }
    }

    companion object {
        @JvmStatic
        fun FACTORY(listener: ChipListener): LabelChipsFragment = LabelChipsFragment().also { it.listener = listener }
    }
}
