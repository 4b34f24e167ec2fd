/*
 * Wraps the shared button view so that a tap notifies a listener with this view and an empty
 * action list. The button is enabled whenever actions are bound, and its background is redrawn
 * with 0 and the model's corner radius after the base styles. A handler is attached only if the
 * view is already enabled when setClickListener runs, so bindActions has to come first for taps to
 * be wired.
 */
package com.zennetec.sdk.ui.sgv.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import javax.inject.Provider
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import app.state.ThemeColors

class SelectOneButtonView(
    context: Context,
    sgvModel: ButtonSGVModel,
    parentLayoutParams: LinearLayout.LayoutParams?,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    selectedTextColor: String?,
    selectedBackgroundColor: String?,
    parentKey: String?,
    serverPropertiesRepo: ServerPropertiesPreferences?,
    themeColors: Provider<ThemeColors>,
    showDateTimeInUTCEnabled: Boolean,
    showDateTimeSeconds: Boolean,
    showTimeIn24HourFormat: Boolean
) : ButtonSGVView(
    context,
    sgvModel,
    parentLayoutParams,
    parentOrientation,
    selectedTextColor,
    selectedBackgroundColor,
    parentKey,
    serverPropertiesRepo,
    themeColors,
    showDateTimeInUTCEnabled,
    showDateTimeSeconds,
    showTimeIn24HourFormat
) {

    /**
     * Enabled state is checked once, here; enabling the view later does not attach the handler
     * afterwards.
     */
    override fun setClickListener(clickListener: OnSGVIewClickListener<ButtonSGVView>?) {
        if (getEnabled()) {
            view.setOnClickListener { onButtonClicked(clickListener, this@SelectOneButtonView, it) }
        }
    }

    override fun applyStyles() {
        super.applyStyles()

        // model!! throws if the model is null at styling time.
        applyBackground(0, model!!.cornerRadius)
    }

    override fun bindActions(cells: Map<String, Cell>?, actionButtons: List<ActionButtonModel>?) {
        super.bindActions(cells, actionButtons)
        // Forces enabled after the base binding, whatever state the superclass left, so a later
        // setClickListener call attaches its handler.
        setEnabled(true)
    }

    private fun onButtonClicked(
        listener: OnSGVIewClickListener<ButtonSGVView>?,
        selectOneButtonView: SelectOneButtonView,
        view: View?
    ) {
        // The listener always receives an empty action list, and a null listener makes the tap do
        // nothing.
        listener?.onItemClicked(selectOneButtonView, emptyList())
    }
}
