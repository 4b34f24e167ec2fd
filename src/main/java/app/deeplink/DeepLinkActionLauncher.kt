/*
 * Turns an action button press, or an already encoded payload, into a request whose reply becomes
 * the screen to open. launchButton builds a JSON payload, encodes it with toBase64Url and passes
 * it to launchRedirect. launchRedirect posts the payload through the AuthFlow client and maps the
 * returned ActionButtonModel to a screen through DestinationScreenFactory.
 */
package app.deeplink

import app.core2.AuthFlow
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.mobilesky.utils.toBase64Url
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class DeepLinkActionLauncher(private val restClient: AuthFlow?) {

    /**
     * Deferred, so the payload is built and the request is sent only on subscription, and again
     * for each subscriber.
     */
    fun launchButton(actionId: String, table: String?, recordId: String?): Single<DestinationScreen> =
        Single.defer { launchRedirect(buildRedirectPayload(actionId, recordId, table)) }

    fun launchRedirect(redirectPayload: String): Single<DestinationScreen> =
        Single.defer { postRedirect(redirectPayload) }

    private fun buildRedirectPayload(actionId: String, recordId: String?, table: String?): String =
        buildJsonObject {
            put("ButtonId", actionId)
            // TableName and RecordId are added only when both are non-null. With either one
            // missing, for example ("a", null, "r"), the payload holds only ButtonId.
            recordId?.let { table
                ?.let {
                    put("TableName", it)
                    put("RecordId", recordId)
                }
            }
        }
        .let { it.toString().toBase64Url() }

    private fun postRedirect(redirectPayload: String): SingleSource<DestinationScreen> =
        restClient
            ?.launchDeepLinkButton(redirectPayload)
            ?.map(ActionButtonMapper.instance)
            ?: Single.error(Throwable("Null rest client when attempting to call deep link launch button!"))


    private class ActionButtonMapper : Function<ActionButtonModel, DestinationScreen> {
        companion object {
            val instance = ActionButtonMapper()
        }

        override fun apply(t: ActionButtonModel): DestinationScreen {
            return DestinationScreenFactory.createActionButtonScreen(t)
        }
    }
}
