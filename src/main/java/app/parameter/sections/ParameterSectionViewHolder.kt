/*
 * Binds one parameter section, built around its first input, into a section item layout and keeps
 * its entry-count subtitle current. The init block observes the view model's position updates and
 * replaces the subtitle when an update's first value matches the shown title. Each visibility
 * change sets the section, input, expansion, dimming and count, then hands the first input to
 * ParameterViewBinder for the form container. When the first-group-scan pair is enabled for this
 * section's name, a delayed post asks the actions handler to show the section's inputs.
 */
package app.parameter.sections

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import app.databinding2.SectionItemBinding
import app.di.factories.PageSectionModels
import app.parameter.dialog.ParameterDialogHelper
import app.parameter.inject.ParameterView
import app.res.R
import app.upload2.setRoundedCornerOutline
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.ParameterViewBinder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section

class ParameterSectionViewHolder(
    val binding: SectionItemBinding,
    private val isDarkLiveData: LiveData<Boolean>,
    private val parameterViewModel: ParameterViewModel,
    private val actionsHandler: ParameterView?,
    private val lifecycleOwner: LifecycleOwner?,
    private val openFirstGroupScan: Pair<Boolean, String>?,
    private val mainThreadHandler: Handler,
    private val parameterDialogHelper: ParameterDialogHelper,
    private val currentPositionInRecyclerView: Int
) : BaseSectionHolder(binding) {

    /**
     * Constructor
     * Observes list item number changes
     */
    init {
        // Without a lifecycle owner no observer is registered, so the subtitle changes only when
        // the holder is rebound.
        if (lifecycleOwner != null) {
            parameterViewModel.positionUpdates.observe(lifecycleOwner) {
                // Updates are matched by title text, so any section showing the same title takes
                // the count too; the second value is formatted into the entries string.
                if (binding.titleView.text == it.first) {
                    val subtitle = binding.root.context.getString(
                        R.string.entries_number_text,
                        it.second
                    )
                    binding.subtitleView.text = subtitle
                }
            }
        }
    }

    override fun onSectionVisibilityChanged(
        pageSection: PageSectionModels.PageSection,
        showingOnlyInlineInput: Boolean,
    ) {
        // Set section
        val section = pageSection.section
        binding.section = section

        // Set adapter actions handler
        binding.item = actionsHandler

        // Set input
        binding.input = section.inputs?.get(0)

        // Set whether the section is expanded and because there is only one input we can just
        // check if it is mandatory and expand based on that result
        binding.expanded = section.inputs?.any { it?.mandatory == true }

        //Set entries text using the resource .
        val enteries = 0
        // Starts from a zero count so the subtitle is still set when the input holds no list
        // value.
        var subtitle = binding.root.context.getString(
            R.string.entries_number_text,
            enteries
        )
        // Only a List value is counted, e.g. a value holding three items gives 3; a null, missing
        // input or non-list value keeps 0.
        val size =
            (section.inputs?.getOrNull(0)?.let { parameterViewModel.getInputValue(it) } as? List<*>)?.size
        if (size != null) {
            subtitle = binding.root.context.getString(
                R.string.entries_number_text,
                size
            )
        }

        binding.subtitleView.text = subtitle

        binding.loadingState = isDarkLiveData

        binding.dimmed =
            parameterViewModel.shouldDim(section.inputs?.get(0)?.parameterActions)

        if (openFirstGroupScan != null) {
            // Fires only when the pair's flag is true and its name equals this section's name.
            if (openFirstGroupScan.first && openFirstGroupScan.second == section.name) {
                // The one-second delay runs on the main-thread handler, and each rebind of the
                // matching section posts another run.
                mainThreadHandler.postDelayed(
                    { runFirstGroupScan(section, this) }, 1000
                )
            }
        }

        //Set the rounded corner for the card view
        binding.cardView.setRoundedCornerOutline(
            binding.root.context.resources.getDimension(R.dimen.cardCornerRadius),
            0
        )

        //Bind with the custom binder
        ParameterViewBinder.bindParameterView(
            binding.inputFormContainer,
            section.inputs?.get(0),
            section.inputs?.get(0)?.label,
            parameterViewModel,
            parameterDialogHelper,
            currentPositionInRecyclerView
        )

        // Binding
        binding.executePendingBindings()
    }

    /**
     * function to run the first group scan
     */
    private fun runFirstGroupScan(section: Section, holder: ParameterSectionViewHolder) {
        //check if inputs are there or not
        section.inputs?.let { inputs ->
            inputs.toList().let { inputList ->
                holder.actionsHandler?.showInputs(
                    inputList,
                    section.attributes?.maxEntries.orEmpty(),
                    section.label.orEmpty()
                )
            }

        }
    }
}
