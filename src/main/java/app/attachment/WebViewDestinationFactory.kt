package app.attachment

import android.os.Bundle
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.sdk.rest.models.general.UrlModel

/**
 * Factory for WebView destination screens
 */
class WebViewDestinationFactory {

    fun createWebViewDestination(urlModel: UrlModel, title: String?): DestinationScreen {
        // These keys must match what the Velvirex webview screen reads from its arguments.
        val configuredBundle = Bundle().apply {
            putString("extra_title", title)
            putParcelable("extra_url_model", urlModel)
            // Shows the up arrow as enabled on the opened screen.
            putBoolean("extra_should_display_up_as_enabled", true)
        }

        return DestinationScreenFactory.createStaticScreen(
            DestinationScreen.StaticDestinationScreen.StaticScreenType.VELVIREX_WEBVIEW,
            configuredBundle
        )
    }
}
