package app.sgv.card

import android.content.Context
import android.graphics.Bitmap
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.ResourceIds
import app.res.ResourceIds2
import app.settings2.SettingsFlags
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory

open class SgvCardSnapshotter(
    context: Context,
    private val sgvModel: SGVModel,
    themeColors: javax.inject.Provider<app.state.ThemeColors>,
    private val mobileCardsPropertyProvider: SettingsFlags,
    private val appseeAnalyticsTrackerProvider: javax.inject.Provider<AppseeAnalytics>
) : ViewSnapshotter<RootSGViewContainer>(context, themeColors) {

    init {
        // This runs inside the constructor. A subclass that overrides inflateView runs its version
        // before its own properties are initialized.
        inflateView()
    }

    /**
     * Inflates the layout with the {@link RootSGViewContainer} that will be populated
     * with views built from the SGV model.
     */
    open fun inflateView() {
        // The card is added to this container so it has a parent and layout params when it is
        // measured. The container is never attached to a window.
        val createFromAsset = LayoutInflater.from(context).inflate(ResourceIds2.markerContainer, null, false) as ViewGroup
        view = SGVViewFactory.createWithLayoutType(
            context,
            sgvModel,
            themeColors,
            mobileCardsPropertyProvider.isColorPaletteMappingEnabled(),
            mobileCardsPropertyProvider.isAdvancedEnabled(),
            if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) DateFormat.is24HourFormat(context) else true,
            SGVViewFactory.LayoutParamType.MATCH_BOTH,
            appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider
        )
        createFromAsset.addView(view)
    }

    /**
     * Binds the item to the card view and renders the card into a bitmap.
     *
     * @param item the list item to bind
     * @return the rendered bitmap, or null if no card view was created.
     */
    open fun renderItem(item: ListTemplateItem): Bitmap? {
        // Binds the item first, so the snapshot shows this item's data and not the previous one.
        view?.decorate(item, emptyMap())
        return snapshot()
    }

    /**
     * Measures the card view, falling back to the default marker dimensions, and renders it.
     */
    override fun snapshot(): Bitmap? {
        val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Returns null, with nothing measured or drawn, when no card view exists.
        return view?.let { view ->
            view.measure(makeMeasureSpec, makeMeasureSpec)
            // A zero size from measuring falls back to the marker dimension resources, so
            // renderBitmap's positive-size check still passes. For example, a view measuring 0
            // wide uses markerWidth.
            val measuredWidth = if (view.measuredWidth > 0) {
                view.measuredWidth
            } else {
                context.resources.getDimension(ResourceIds.markerWidth).toInt()
            }
            val measuredHeight = if (view.measuredHeight > 0) {
                view.measuredHeight
            } else {
                context.resources.getDimension(ResourceIds.markerHeight).toInt()
            }
            view.layout(0, 0, measuredWidth, measuredHeight)
            super.renderBitmap(measuredWidth, measuredHeight)
        }
    }
}
