package app.navigation3

import accessstate2.AccessTokenStateHandler
import android.content.res.Resources
import app.core2.ServiceNowManager
import app.res.R
import com.zennetec.sdk.auth.InstanceSwitchReason.BannerType
import com.zennetec.sdk.properties.UserRepository
import environment.InstanceSwitchManager
import javax.inject.Provider

class InstanceSwitchBannerProvider internal constructor(
    private val serviceNow: ServiceNowManager,
    private val zeroTrustAccessManager: AccessTokenStateHandler,
    private val userRepository: Provider<UserRepository>,
    private val instanceSwitchManager: InstanceSwitchManager,
    private val resources: Resources,
) {
    /**
     * @return the welcome message naming the connected instance and, when known and not on a tablet,
     * the user; null if instance switching is disabled or no environment is available
     */
    private fun getWelcomeText(): String? {
        // Disabled instance switching returns null before any environment lookup.
        if (instanceSwitchManager.isEnabled().not()) return null

        val environment = serviceNow.getEnvironment() ?: return null

        val userName = userRepository.get()?.userDisplayName
        // Tablets always get the message without the user name.
        return if (userName != null && environment.isTablet.not()) {
            resources.getString(
                app.res.R.string.instance_switch_welcome_message,
                environment.getEnvironmentURL(),
                userName,
            )
        } else {
            resources.getString(
                app.res.R.string.instance_switch_welcome_message_without_name,
                environment.getEnvironmentURL(),
            )
        }
    }

    /** @return an [Pair] containing the banner type enum and the message to be displayed, or null if
     * no message */
    private fun createBanner(bannerType: BannerType): Pair<BannerType, String?> {
        // Relegated and full-access states give no text here, because the ZTA banner is disabled.
        val message: String? = when (bannerType) {
            BannerType.RELEGATED -> null
            BannerType.FULL_ACCESS -> null
            else -> getWelcomeText()
        }
        // Always reports WELCOME_BANNER regardless of the input type, with a possibly null
        // message.
        return Pair(BannerType.WELCOME_BANNER, message)
    }

    /** @return an [Pair] containing the banner type enum and the message to be displayed, or null if
     * no message */
    fun resolveBanner(): Pair<BannerType, String?> = with(zeroTrustAccessManager) {
        val bannerType = getBannerType()
        // With the ZTA banner disabled, only the welcome banner is shown.
        if (serviceNow.getPropertiesComponent()
                ?.isDisableZtaBanner == true
        ) {
            return@with createBanner(bannerType)
        }

        val message: String? = when (bannerType) {
            BannerType.RELEGATED -> resources.getString(R.string.instance_switch_relegated)
            BannerType.FULL_ACCESS -> resources.getString(R.string.instance_switch_full_access)
            BannerType.WELCOME_BANNER -> getWelcomeText()
            // Without welcome text, falls back to the plain full-access message, so this type
            // never yields null.
            BannerType.WELCOME_BANNER_WITH_FULL_ACCESS ->
                getWelcomeText()?.let {
                    resources.getString(R.string.instance_switch_welcome_message_with_full_access, it)
                } ?: resources.getString(R.string.instance_switch_full_access)
            // Likewise falls back to the plain relegated message when there is no welcome text.
            BannerType.WELCOME_BANNER_WITH_RELEGATED_ACCESS ->
                getWelcomeText()?.let {
                    resources.getString(R.string.instance_switch_welcome_message_with_relegated_access, it)
                } ?: resources.getString(R.string.instance_switch_relegated)
        }

        // Returns the original banner type; only WELCOME_BANNER can carry a null message here.
        return@with Pair(bannerType, message)
    }
}
