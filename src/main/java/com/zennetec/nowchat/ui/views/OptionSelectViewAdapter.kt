/*
 * Renders a list of Option values as themed MaterialButtons inside a container, marks the ones
 * listPickerRepo already holds with a checkmark, and puts a hidden progress spinner after them.
 * configure must run first, because it fills the lateinit fields, builds the spinner and does the
 * first draw. updateOptions clears the container and redraws it. Each button click is passed to
 * selectionConfiguration.itemSelected and then to the stored click callback, and in MULTIPLE mode
 * the option is toggled first. After every redraw, the configuration's onPostOptionsDrawn hook
 * receives the inflater, the container, the shared scope and this adapter.
 */
package com.zennetec.nowchat.ui.views

import android.content.res.Resources
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.button.MaterialButton
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.utilities.MarkdownUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

class OptionSelectViewAdapter(
    private val markdownUtils: MarkdownUtils,
    private val themingManager: ThemingManager,
    private val dispatcher: CoroutineDispatcher,
    private val progressViewFactory: ProgressViewBuilderFactory,
    val listPickerRepo: ListPickerRepo,
    resources: Resources
) {
    /**
     * These lateinit fields are set only in configure, so calling showProgress or updateOptions
     * before it throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutInflater: LayoutInflater
    private lateinit var optionsViewContainer: ViewGroup
    private lateinit var progressView: View
    private lateinit var selectionConfiguration: SelectionConfiguration
    private lateinit var onClickListener: () -> Unit
    /**
     * The scope is built once from the injected dispatcher and the same instance is passed to
     * onPostOptionsDrawn on every redraw.
     */
    private val coroutineScope = CoroutineScope(dispatcher)

    /**
     * Pixel size used for both the width and the height of the spinner's layout params.
     */
    private var progressViewSize =
        resources.getDimensionPixelSize(R.dimen.picker_spinner)
    /**
     * Applied as both the top and the bottom margin of the spinner.
     */
    private var progressViewPadding =
        resources.getDimensionPixelSize(R.dimen.picker_spinner_padding)

    private fun addAccessibilityAnnouncement(
        drawnItemView: MaterialButton,
        selected: Boolean,
        btnText: String) {
        val itemView = drawnItemView
        val context = drawnItemView.context
        // The result is "text , state", with the localized selected or not-selected string as the
        // state, so a screen reader announces both.
        val selectText = if (selected) context.resources.getString(R.string.selected) else context.resources.getString(R.string.not_selected)
        itemView.contentDescription = "$btnText , $selectText"
    }

    /**
     * This replaces progressView on each call and must run before updateOptions, which adds
     * progressView to the container.
     */
    private fun buildProgressView() {
        val context = optionsViewContainer.context
        val builder = progressViewFactory.create(context)
        progressView = builder.buildProgressView()
        // These params are built but never applied; updateOptions attaches its own when adding the view.
        val progressParams = LinearLayout.LayoutParams(progressViewSize, progressViewSize).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // The spinner stays hidden until showProgress(true) is called.
        progressView.visibility = View.GONE
    }

    private fun drawOption(parent: ViewGroup, selectionConfiguration: SelectionConfiguration, option: Option<*>): View {
        // The view is inflated unattached so it can be configured before it is added below; the
        // layout's root must be a MaterialButton for the cast to succeed.
        val view = layoutInflater.inflate(selectionConfiguration.itemViewRes, parent, false) as MaterialButton
        markdownUtils.showMarkdown(view, option.displayValue)
        updateCheckmarkVisibility(option.selected, parent, view)
        addAccessibilityAnnouncement(view, option.selected, option.displayValue)
        view.setOnClickListener {
            // In MULTIPLE mode the option is toggled and its icon and description refreshed before
            // listeners run; in SINGLE mode the option's selected flag is left as it is.
            if(selectionConfiguration.type == SelectionConfiguration.SelectionType.MULTIPLE){
                option.toggle()
                updateCheckmarkVisibility(option.selected, parent, view)
                addAccessibilityAnnouncement(view, option.selected, option.displayValue)
                selectionConfiguration.itemSelected(view, option)
                onClickListener()
            }else{
                selectionConfiguration.itemSelected(view, option)
                onClickListener()
            }

        }

        themingManager.themeButtonSecondary(view)
        themingManager.themeCheckMark(view)

        // In right-to-left locales the button is mirrored around its vertical axis.
        if(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL){
            view.rotationY = 180f
        }

        parent.addView(view)
        return view
    }

    /**
     * Selection is shown only through the button icon: the checkmark drawable when selected, and
     * no icon otherwise.
     */
    private fun updateCheckmarkVisibility(selected: Boolean, parent: ViewGroup, button: MaterialButton) {
        if(selected){
            val checkDrawable = ResourcesCompat.getDrawable(parent.context.resources, R.drawable.ic_checkmark_multiselect, null)
            button.icon = checkDrawable
        }else{
            button.icon = null
        }
    }

    fun configure(
        optionsViewContainer: LinearLayout,
        selectionConfiguration: SelectionConfiguration,
        onClickListener: () -> Unit
    ) {
        layoutInflater = LayoutInflater.from(optionsViewContainer.context)
        this.selectionConfiguration = selectionConfiguration
        this.onClickListener = onClickListener
        this.optionsViewContainer = optionsViewContainer
        buildProgressView()
        updateOptions(selectionConfiguration.options)
    }

    /**
     * The spinner is shown or hidden without redrawing the options.
     */
    fun showProgress(isVisible: Boolean) {
        progressView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun updateOptions(options: List<Option<*>>) {
        // Clearing the container also detaches progressView, which has to happen because a view
        // that already has a parent cannot be added again at the end.
        optionsViewContainer.removeAllViews()
        options.forEach {
            // The selection state comes from the repo on every redraw and overwrites any earlier
            // toggle stored on the option.
            it.selected = this.listPickerRepo.listContains(it)
            drawOption(optionsViewContainer, selectionConfiguration, it)
        }
        selectionConfiguration.onPostOptionsDrawn(
            layoutInflater, optionsViewContainer, coroutineScope, this
        )

        val progressParams = LinearLayout.LayoutParams(progressViewSize, progressViewSize).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            bottomMargin = progressViewPadding
            topMargin = progressViewPadding
        }
        // The spinner is always the last child, after the options and anything that
        // onPostOptionsDrawn added.
        optionsViewContainer.addView(progressView, progressParams)
    }
}
