/*
 * Builds a root SGV view from a cached item, then decorates it using theme colours before
 * returning it. The cache lookup supplies the model, the decoration item and the layout parameter
 * type; settings flags choose the time format.
 */
package valrolix

import android.content.Context
import android.text.format.DateFormat
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory
import app.settings2.SettingsFlags
import app.state.ThemeColors
import app.theme4.ThemeColorKey
import javax.inject.Provider
import javax.inject.Inject
import sgv.cache.SgvItemCache

class SgvViewFactoryImpl @Inject constructor(
  private val sgvItemRepository: SgvItemCache,
  private val themeColors: Provider<ThemeColors>,
  private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
  private val mobileCardsPropertyProvider: SettingsFlags,
) : SgvViewFactory {
  override fun createSgvView(
    context: Context,
    id: String,
  ): Result<RootSGViewContainer> {
    // A failed lookup passes through unchanged, while mapCatching turns an exception from
    // createWithOptions or decorate into Result.failure.
    return sgvItemRepository.getItem(id).mapCatching { (sgvModel, sgvDecorationItem, layoutParamType) ->
      SGVViewFactory.createWithOptions(
        context = context,
        model = sgvModel,
        themeColors = themeColors,
        showTimeIn24HourFormat = if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) {
          // When the flag is set the device setting decides, so a 12-hour device yields false.
          DateFormat.is24HourFormat(context)
        } else {
          // With the flag off, times always show in 24-hour format, whatever the device setting.
          true
        },
        rootSGVLayoutParamType = layoutParamType,
        appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider
      ).also { createdView ->
        createdView.decorate(sgvDecorationItem, ThemeColorKey.toHexStrings(themeColors))
      }
    }
  }
}
