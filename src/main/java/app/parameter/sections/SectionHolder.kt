/*
 * Binds one page section into a card that hosts a RecyclerView of its inputs. Construction hands
 * the ParameterTemplateAdapter its view models, fragment manager and title callbacks, and sets up
 * the list with a tinted divider and the given view pool. Each onSectionVisibilityChanged call
 * filters the section's visible inputs and decides whether the title shows. It swaps in a
 * VerticalLayoutManager only when the inline or full mode needs a different one, then feeds the
 * adapter the merged input values and reports the items to the ParameterView. The card's margins
 * and corner rounding follow the mode and the label.
 */
package app.parameter.sections

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SectionBinding
import app.di.factories.InputAdapterItem
import app.di.factories.PageSectionModels
import app.di.factories.ParameterTemplateAdapter
import app.zalbebex.CustomMapViewModel
import app.parameter.inject.ParameterView
import app.res.R
import app.state.ThemeColors
import app.upload2.setRoundedCornerOutline
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.parameter.adapter.VerticalLayoutManager
import com.zennetec.mobilesky.utils.FlexDividerDecoration
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section
import indoormap.reservation.IndoorMapReservationWrapperViewModel

/**
 * SectionHolder class for managing a section in a parameter view.
 */
class SectionHolder(
    val binding: SectionBinding,
    inputAdapter: ParameterTemplateAdapter,
    actionsHandler: ParameterView?,
    fragmentManager: FragmentManager,
    viewModel: ParameterViewModel,
    parameterCustomMapViewModel: CustomMapViewModel?,
    indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
    indoorMapReservationViewModel: IndoorMapReservationViewModel?,
    lifecycleOwner: LifecycleOwner?,
    viewPool: RecyclerView.RecycledViewPool?,
    themeColorsLiveData: LiveData<ThemeColors>,
    isDark: LiveData<Boolean>
) : BaseSectionHolder(binding) {

    /**
     * Constructor parameters are kept as fields so the bind and margin code can reach them after
     * init.
     */
    private val inputAdapter = inputAdapter
    private val actionsHandler = actionsHandler
    private val fragmentManager = fragmentManager
    private val viewModel = viewModel
    private val parameterCustomMapViewModel = parameterCustomMapViewModel
    private val indoorMapReservationWrapperViewModel = indoorMapReservationWrapperViewModel
    private val indoorMapReservationViewModel = indoorMapReservationViewModel
    private val viewPool = viewPool
    private val lifecycleOwner = lifecycleOwner

    // Decorator for dividing items in the RecyclerView to provide a visual separation
    private lateinit var itemDividerDecorator: FlexDividerDecoration
    /**
     * Read only once, in init, to tint the divider; this holder does not react to later theme
     * changes.
     */
    private val themeColorsLiveData = themeColorsLiveData

    init {
        // The adapter gets its collaborators here, before it is attached to the list at the end of
        // init, so they are in place when it first binds items.
        with(inputAdapter) {
            this.fragmentManager = fragmentManager
            inputListener = actionsHandler
            this.viewModel = viewModel
            coroutineScope = parameterCustomMapViewModel
            mapController = indoorMapReservationWrapperViewModel
            reservationFragment = indoorMapReservationViewModel
            this.lifecycleOwner = lifecycleOwner
            recycledViewPool = viewPool
            hideParentSectionLabel = { binding.titleView.visibility = View.GONE }
            // Shows the title whenever the bound section has a non-null label, so an empty label
            // counts as present here, unlike the check in onSectionVisibilityChanged.
            showParentSectionLabel = {
                binding.titleView.visibility = if (binding.section?.label != null) View.VISIBLE
                                               else View.GONE
            }
            templateBinding = binding
        }
        // Pass the dark mode flag to the layout
        binding.liveVisibility = isDark

        // Create a divider decorator for the recycler view
        val dividerDrawable: Drawable? = AppCompatResources.getDrawable(binding.root.context, R.drawable.section_item_divider)
        // No decorator is created without the drawable; the tint is applied only if theme colors
        // already hold a value at construction.
        if (dividerDrawable != null) {
            this.themeColorsLiveData.value?.let { dividerDrawable.setTint(it.dividerColor) }
            itemDividerDecorator = FlexDividerDecoration(dividerDrawable, 1)
            itemDividerDecorator.setShowLastDivider(true)
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(itemDividerDecorator)
            // The inner list takes its item views from the pool passed in, which may be null.
            setRecycledViewPool(viewPool)
            // With the animator removed, item changes show at once when the section is rebound.
            itemAnimator = null
            adapter = inputAdapter
        }
    }

    /**
     * Binds the section data to the view and configures visibility and layout based on input elements.
     */
    override fun onSectionVisibilityChanged(
        sectionElement: PageSectionModels.PageSection,
        showingOnlyInlineInput: Boolean
    ) {
        val section = sectionElement.section
        val recyclerView = binding.recyclerView
        var layoutManager = recyclerView.layoutManager

        // Each flag is true only when a custom map view model exists and reports the section as a
        // single input of that type; with no view model all three are false.
        val isCustomMapOnlyInputSection = parameterCustomMapViewModel?.isSingleInputSection(section, InputType.CUSTOM_MAP) ?: false
        val isScreenInputSection = (parameterCustomMapViewModel?.isSingleInputSection(section, InputType.SCREEN) ?: false)
        val isReferenceInputSection = (parameterCustomMapViewModel?.isSingleInputSection(section, InputType.REFERENCE) ?: false)

        // With hideSectionIfDescriptiveOnly set, only elements that are Input with hidden exactly
        // false count; for example, two descriptive texts plus one hidden input give an empty
        // list, which also hides the title.
        val visibleInputs: List<InputElement> =
            if (section.attributes?.hideSectionIfDescriptiveOnly == true) {
                // Keep the elements only if the section has at least one visible input
                if (section.allInputElements.any { (it as? Input)?.hidden == false }) {
                    section.allVisibleInputElements
                } else {
                    emptyList()
                }
            } else {
                section.allVisibleInputElements
            }

        // Hide the section title if there is no label or no inputs to display
        binding.titleView.visibility = if (section.label.isNullOrEmpty() || visibleInputs.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Stays true unless the current manager already suits the mode, so a matching manager is
        // kept and no extra layout pass is requested.
        var needToSetLayoutManager = true
        when {
            showingOnlyInlineInput -> {
                // Show only the inline input in the section
                if ((layoutManager is VerticalLayoutManager && layoutManager.canScrollVertically())
                    || layoutManager !is VerticalLayoutManager
                    || isCustomMapOnlyInputSection || isScreenInputSection || isReferenceInputSection) {
                // Reached in inline mode unless the current manager is a VerticalLayoutManager
                // that does not scroll vertically and the section is not a single custom map,
                // screen or reference input.
                layoutManager = VerticalLayoutManager(binding.recyclerView.context, false)
                } else {
                    needToSetLayoutManager = false
                }
            }
            else -> {
                // Show all inputs in the section
                if ((layoutManager is VerticalLayoutManager && !layoutManager.canScrollVertically())
                    || layoutManager !is VerticalLayoutManager || isCustomMapOnlyInputSection) {
                    // Reached in full mode unless the current manager is a VerticalLayoutManager
                    // that scrolls vertically and the section is not a single custom map input.
                    layoutManager = VerticalLayoutManager(recyclerView.context, true)
                } else {
                    needToSetLayoutManager = false
                }
            }
        }

        // Skip dividers at the section's hidden positions
        itemDividerDecorator.addHiddenPositions(section.getDividerPositionsToSkip())
        // Only a new manager is assigned; the pool is set again with it and a layout is requested
        // so the list is measured under that manager.
        if (needToSetLayoutManager) {
            with(recyclerView) {
                this.layoutManager = layoutManager
                setRecycledViewPool(viewPool)
                requestLayout()
            }
        }
        // Set the section layout parameters
        binding.container.layoutParams.height = if (showingOnlyInlineInput) MATCH_PARENT else WRAP_CONTENT
        binding.container.requestLayout()
        // Setting the section here lets the layout's bindings use it when executePendingBindings
        // runs at the end.
        binding.section = section

        val pageInputs = viewModel.pageInputs ?: emptyList()
        // Both maps fall back to empty; in the sum below a key present in both takes the
        // descriptive value, since Kotlin's map plus keeps the right-hand entry.
        val templateData = viewModel.parameterTemplate.value?.parameterData?.inputValues ?: emptyMap()
        val descriptiveData = viewModel.template?.value?.descriptiveElementValues ?: emptyMap()
        inputAdapter.updateInputs(
            pageInputs,
            visibleInputs,
            templateData + descriptiveData,
            showingOnlyInlineInput
        )
        // The adapter records this holder's position in the outer list as its scroll position.
        inputAdapter.scrollPosition = layoutPosition
        // Update the actions handler with new inputs
        actionsHandler?.showAdapterItem(
            InputAdapterItem(inputAdapter, visibleInputs.filterNot { it.hidden }, section.id)
        )
        applyMargins(section, showingOnlyInlineInput)
        // Pushes pending binding changes, such as the new section, into the views now instead of
        // on the next frame.
        binding.executePendingBindings()
    }

    /**
     * Apply appropriate margins to the section based on layout requirements.
     */
    private fun applyMargins(section: Section, showOnlyInline: Boolean) {
        // Margins stay untouched when the card's layout params carry no margins.
        val layoutParams = binding.card.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // The top-margin dimension, used on top in every branch except the empty-label one.
        val margin12dp = binding.root.resources.getDimension(R.dimen.section_top_margin).toInt()
        when {
            // Inline mode drops side margins and corner rounding; a top margin is added only when
            // the label has text.
            showOnlyInline -> {
                layoutParams.setMargins(
                    0,
                    if (section.label.isNullOrEmpty()) 0 else margin12dp,
                    0,
                    0
                )
                binding.card.setRoundedCornerOutline(0f, 0)
            }
            // A null label and a non-empty label end up with the same margins; only an empty label
            // uses the side-margin dimension on top as well.
            section.label == null -> {
                val margin8dp = binding.root.resources.getDimension(R.dimen.section_side_margin).toInt()
                layoutParams.setMargins(margin8dp, margin12dp, margin8dp, 0)
                binding.card.setRoundedCornerOutline(binding.root.context.resources.getDimension(R.dimen.section_corner_radius), 0)
            }
            section.label?.isEmpty() == true -> {
                val margin8dp = binding.root.resources.getDimension(R.dimen.section_side_margin).toInt()
                layoutParams.setMargins(margin8dp, margin8dp, margin8dp, 0)
                binding.card.setRoundedCornerOutline(binding.root.context.resources.getDimension(R.dimen.section_corner_radius), 0)
            }
            else -> {
                val margin8dp = binding.root.resources.getDimension(R.dimen.section_side_margin).toInt()
                layoutParams.setMargins(margin8dp, margin12dp, margin8dp, 0)
                binding.card.setRoundedCornerOutline(binding.root.context.resources.getDimension(R.dimen.section_corner_radius), 0)
            }
        }
    }
}
