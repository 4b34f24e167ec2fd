/*
 * Turns a server-described SGVModel into Android views wrapped in a RootSGViewContainer. Every
 * create variant ends in createWithOptions, which sizes the container from a LayoutParamType, asks
 * createView for the binder of the root model, and then pads that binder's view. createView picks
 * a view class from the model's type and casts the model to the matching subclass. Date and time
 * flags, selected colors, parent key, server properties and the analytics provider are passed only
 * to the view classes whose constructors take them. applyMargins turns the model's margins into
 * padding and mirrors them for right-to-left locales.
 */
package com.zennetec.sdk.ui.sgv.views

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.state.ThemeColors
import javax.inject.Provider
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel
import com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel
import com.zennetec.sdk.rest.models.sgv.views.CampaignVideoSGVModel
import com.zennetec.sdk.rest.models.sgv.views.ExpandableTextSGVModel
import com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.rest.models.sgv.views.SGVType
import com.zennetec.sdk.rest.models.sgv.views.SelectOneSGVModel
import com.zennetec.sdk.rest.models.sgv.views.TextSGVModel
import com.zennetec.sdk.rest.models.sgv.views.VideoSGVModel
import app.upload2.dpToPx
import java.util.Locale

class SGVViewFactory {

    /**
     * Each constant holds one LayoutParams instance built once, and createWithOptions hands that
     * same instance to every container made with that constant.
     */
    enum class LayoutParamType(val layoutParams: ViewGroup.LayoutParams) {
        MATCH_WIDTH(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)),
        MATCH_HEIGHT(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)),
        MATCH_BOTH(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    companion object {
        @JvmStatic
        fun create(context: Context, model: SGVModel?, themeColors: Provider<ThemeColors>, appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>): RootSGViewContainer {
            // Uses every default of createWithOptions: UTC off, seconds shown, 12-hour time,
            // MATCH_WIDTH, no selected colors, no parent key and no server properties.
            return createWithOptions(context, model, themeColors, appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider)
        }

        @JvmStatic
        fun createWithOptions(context: Context, model: SGVModel?, themeColors: Provider<ThemeColors>, showDateTimeInUTCEnabled: Boolean = false, showDateTimeSeconds: Boolean = true, showTimeIn24HourFormat: Boolean = false, rootSGVLayoutParamType: LayoutParamType = LayoutParamType.MATCH_WIDTH, selectedTextColor: String? =null, selectedBackgroundColor: String? =null, parentKey: String? = null, serverPropertiesRepo: ServerPropertiesPreferences? = null, appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>): RootSGViewContainer {
            return RootSGViewContainer(context).apply {
                // This must run before createView, because the LinearLayout.LayoutParams passed
                // there copies width and height from it; MATCH_WIDTH gives the root view
                // MATCH_PARENT width and WRAP_CONTENT height.
                layoutParams = rootSGVLayoutParamType.layoutParams
                // The root has no parent LinearLayout, so its orientation is passed as null.
                rootSGView = createView(context, model, LinearLayout.LayoutParams(layoutParams), null, selectedTextColor, selectedBackgroundColor, parentKey, serverPropertiesRepo, themeColors, showDateTimeInUTCEnabled, showDateTimeSeconds, showTimeIn24HourFormat, appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider)
                // Runs after rootSGView is assigned, since it pads that binder's view.
                applyMargins(rootSGView)
            }
        }

        @JvmStatic
        fun createWithLayoutType(context: Context, model: SGVModel?, themeColors: Provider<ThemeColors>, showDateTimeInUTCEnabled: Boolean, showDateTimeSeconds: Boolean, showTimeIn24HourFormat: Boolean, rootSGVLayoutParamType: LayoutParamType, appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>): RootSGViewContainer {
            // Passes arguments by position up to the layout type, so selected colors, parent key
            // and server properties stay null.
            return createWithOptions(context, model, themeColors, showDateTimeInUTCEnabled, showDateTimeSeconds, showTimeIn24HourFormat, rootSGVLayoutParamType,  appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider)
        }

        @JvmStatic
        fun createWithFlags(context: Context, model: SGVModel?, themeColors: Provider<ThemeColors>, showDateTimeInUTCEnabled: Boolean, showDateTimeSeconds: Boolean, showTimeIn24HourFormat: Boolean, appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>): RootSGViewContainer {
            // Same as createWithLayoutType, but the root always uses MATCH_WIDTH.
            return createWithOptions(context, model, themeColors, showDateTimeInUTCEnabled, showDateTimeSeconds, showTimeIn24HourFormat,  appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider)
        }

        @JvmStatic
        fun createView(context: Context, sgvModel: SGVModel?, parentLayoutParams: LinearLayout.LayoutParams?, orientation: LinearLayoutSGVModel.Orientation?, selectedTextColor: String?, selectedBackgroundColor: String?, parentKey: String?, serverPropertiesRepo: ServerPropertiesPreferences?, themeColors: Provider<ThemeColors>, showDateTimeInUTCEnabled: Boolean, showDateTimeSeconds: Boolean, showTimeIn24HourFormat: Boolean, appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>): SGVItemViewBinder {
            // A null model still yields a binder, built from the context alone, so callers never
            // get null back.
            if (sgvModel == null) {
                return SGVItemViewBinder(context)
            }

            // Each cast relies on the type field matching the model's class, and a mismatch such
            // as type BUTTON on a non-ButtonSGVModel throws ClassCastException. Types not listed
            // here fall back to a generic SGVItemViewBinder.
            return when (sgvModel.type) {
                SGVType.LINEAR_LAYOUT -> LinearSGVView(context, sgvModel as LinearLayoutSGVModel, parentLayoutParams, orientation, selectedTextColor, selectedBackgroundColor, parentKey, serverPropertiesRepo,themeColors, showDateTimeInUTCEnabled, showDateTimeSeconds, showTimeIn24HourFormat,appseeAnalyticsTrackerProvider)
                SGVType.BUTTON -> ButtonSGVView(context, sgvModel as ButtonSGVModel, parentLayoutParams, orientation, selectedTextColor, selectedBackgroundColor, parentKey, serverPropertiesRepo,themeColors, showDateTimeInUTCEnabled, showDateTimeSeconds, showTimeIn24HourFormat)
                SGVType.SELECT_ONE -> SelectOneRatingView(context, sgvModel as SelectOneSGVModel, parentLayoutParams, orientation, themeColors, appseeAnalyticsTrackerProvider)
                // HTML_TEXT and TEXT share one view class and one model class.
                SGVType.HTML_TEXT, SGVType.TEXT -> SgvTextView(context, sgvModel as TextSGVModel, parentLayoutParams, orientation, selectedTextColor, selectedBackgroundColor, parentKey, serverPropertiesRepo,themeColors, showDateTimeInUTCEnabled, showDateTimeSeconds, showTimeIn24HourFormat)
                // SOURCES reuses ButtonSGVModel but is drawn by SelectOneButtonView rather than
                // ButtonSGVView.
                SGVType.SOURCES -> SelectOneButtonView(context, sgvModel as ButtonSGVModel, parentLayoutParams, orientation, selectedTextColor, selectedBackgroundColor, parentKey, serverPropertiesRepo,themeColors, showDateTimeInUTCEnabled, showDateTimeSeconds, showTimeIn24HourFormat)
                SGVType.EXPANDABLE_TEXT -> ExpandableTextSGView(context, sgvModel as ExpandableTextSGVModel, parentLayoutParams, orientation, selectedTextColor, selectedBackgroundColor, parentKey, serverPropertiesRepo,themeColors, showDateTimeInUTCEnabled, showDateTimeSeconds, showTimeIn24HourFormat, appseeAnalyticsTrackerProvider)
                SGVType.IMAGE -> ImageSGVView(context, sgvModel as ImageSGVModel, parentLayoutParams, orientation, parentKey,themeColors)
                // Video and media views receive no parent layout params, unlike the cases above.
                SGVType.VIDEO -> VideoSGVView(context, sgvModel as VideoSGVModel, orientation, parentKey,themeColors)
                SGVType.MEDIA_VIDEO -> CampaignVideoSGVView(context, sgvModel as CampaignVideoSGVModel, orientation, parentKey, themeColors)
                SGVType.MEDIA_IMAGE -> CampaignImageSGVView(context, sgvModel as CampaignImageSGVModel, orientation, parentKey, themeColors)
                else -> SGVItemViewBinder(context, sgvModel, parentLayoutParams, orientation, themeColors)
            }
        }

        private fun applyMargins(binder: SGVItemViewBinder) {
            // A binder without a model keeps whatever padding it already has.
            val model = binder.model ?: return
            
            // Use no padding for video and media types, otherwise use default padding
            val defaultPadding = when {
                // Example: a TEXT model with margin left 8 and no right margin gets 8dp on the
                // left and the 16dp default on the right, while a VIDEO model with no margin gets
                // 0 on both sides.
                model.type in arrayOf(SGVType.VIDEO, SGVType.MEDIA_VIDEO, SGVType.MEDIA_IMAGE) -> 0
                else -> 16
            }
            
            // Convert margin values from dp to pixels
            val leftPadding = (model.margin?.left ?: defaultPadding).dpToPx().toInt()
            val rightPadding = (model.margin?.right ?: defaultPadding).dpToPx().toInt()
            // Top and bottom default to 0 for every type, not to defaultPadding.
            val topPadding = (model.margin?.top?.dpToPx() ?: 0.toFloat()).toInt()
            val bottomPadding = (model.margin?.bottom?.dpToPx() ?: 0.toFloat()).toInt()

            // Outer margins are cleared, so the model's margin shows only as padding inside the
            // view.
            binder.marginParams.setMargins(0, 0, 0, 0)

            // Handle RTL and LTR padding differently
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
                // In right-to-left locales the sides swap: left 8 and right 16 become padding left
                // 16 and right 8, so the model's left value lands on the start side.
                binder.view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
            } else {
                // Swap left and right for RTL
                binder.view.setPadding(rightPadding, topPadding, leftPadding, bottomPadding)
            }
        }

    }
}
