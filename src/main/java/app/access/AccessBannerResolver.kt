/*
 * Picks which welcome or access banner to show after the access state changes, and records the
 * state the banner was chosen for. getBannerType compares the state held in the store's flow with
 * the last stored state, so a move from relegated to full access gets its own banner. invoke
 * chooses by token type, and for any token other than a new one it first asks
 * InstanceSwitchHandler to refresh the app. Both paths write the state back to the store, so the
 * next comparison starts from it.
 */
package app.access

import app.access.AccessState
import accessstate.AccessStateStore
import app.auth3.TokenType
import com.zennetec.sdk.auth.InstanceSwitchReason
import logging.AppLogger
import accessstate2.AccessTokenStateHandler

class AccessBannerResolver internal constructor(
    private val accessStateRepository: AccessStateStore,
    private val accessChanged: InstanceSwitchHandler
) {

    /**
     * Compute the banner to be displayed to the user and store the current access state
     */
    fun getBannerType(): InstanceSwitchReason.BannerType {
        val accessState = accessStateRepository.getAccessStateFlow().value
        AppLogger.i("#ZTA#getBannerType#accessState = $accessState")
        // Read before setAccessState below overwrites it. For example, flow Full with stored
        // Relegated gives WELCOME_BANNER_WITH_FULL_ACCESS, while flow Full with stored Full gives
        // WELCOME_BANNER.
        val currentState = accessStateRepository.getAccessState()
        val bannerType = when {
            accessState is AccessState.Relegated -> InstanceSwitchReason.BannerType.WELCOME_BANNER_WITH_RELEGATED_ACCESS

            accessState is AccessState.Full -> {
                if (currentState is AccessState.Relegated)
                    InstanceSwitchReason.BannerType.WELCOME_BANNER_WITH_FULL_ACCESS
                else InstanceSwitchReason.BannerType.WELCOME_BANNER
            }

            else -> InstanceSwitchReason.BannerType.WELCOME_BANNER
        }
        accessStateRepository.setAccessState(accessState)
        AppLogger.i("#ZTA#getBannerType#bannerType = $bannerType")
        return bannerType
    }

    operator fun invoke(
        accessState: AccessState,
        sessionAccessTokenType: TokenType,
        zeroTrustManagerListener: AccessTokenStateHandler.BannerListener?
    ): InstanceSwitchReason.BannerType {
        val bannerType = when (sessionAccessTokenType) {
            TokenType.NEW_TOKEN -> {
                when (accessState) {
                    is AccessState.Full,
                    is AccessState.Welcome -> InstanceSwitchReason.BannerType.WELCOME_BANNER

                    else -> InstanceSwitchReason.BannerType.WELCOME_BANNER_WITH_RELEGATED_ACCESS
                }
            }

            else -> {
                // Runs before the banner is chosen, for every token type except NEW_TOKEN.
                accessChanged.refreshApp(zeroTrustManagerListener)

                when (accessState) {
                    is AccessState.Full,
                    is AccessState.Welcome -> InstanceSwitchReason.BannerType.FULL_ACCESS

                    else -> InstanceSwitchReason.BannerType.RELEGATED
                }
            }
        }
        // Both store writes get the same state.
        accessStateRepository.updateAccessState(accessState)
        accessStateRepository.setAccessState(accessState)
        AppLogger.i("#ZTA#invoke#bannerType = $bannerType")
        return bannerType
    }
}
