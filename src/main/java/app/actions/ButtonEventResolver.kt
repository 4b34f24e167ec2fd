/*
 * Turns a button click or a login response into an optional event result delivered as an RxJava
 * Single. For a button, its stored metadata JSON is parsed with Gson. The key of the first
 * on-click event is then sent through the AuthFlow provider's executeEvent, and the loading dialog
 * is shown when that call is subscribed. For login, the first array object whose Type matches the
 * OnLogin backend name is converted by the DocumentDataAdapter.
 */
package app.actions

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.mobilesky.utils.LoadingDialogController
import com.zennetec.sdk.rest.models.events.Event
import com.zennetec.sdk.rest.models.events.EventResult
import com.zennetec.sdk.rest.models.events.getOnButtonClickEvents
import com.zennetec.sdk.rest.models.general.Redirection
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider
import app.metadata.MetadataRepository
import app.core2.AuthFlow
import app.core2.DocumentDataAdapter
import java.util.Optional
import java.util.TimeZone

class ButtonEventResolver(
    private val restClient: Provider<AuthFlow>,
    private val userTimeZone: TimeZone,
    private val metadataRepository: MetadataRepository,
    private val gson: Gson,
    private val dataAdapter: Provider<DocumentDataAdapter>
) {
    /**
     * Nothing runs until subscription. Missing JSON becomes an empty string, which Gson parses to
     * null, giving an empty event map and an empty Optional. A first event with a null key also
     * yields empty, but a null client fails the Single.
     */
    fun resolveOnButtonClick(
        actionId: String,
        redirection: Redirection?,
        actionLoaderManager: LoadingDialogController
    ): Single<Optional<EventResult>> =
        Single.fromCallable { metadataRepository.getElementJson("Buttons", actionId).orEmpty() }
            .map { json ->
                gson.fromJson(json, CustomMapItemClickListener::class.java)?.events
                    ?: emptyMap()
            }
            .flatMap { buttonMetadataEvents ->
                getOnButtonClickEvents(buttonMetadataEvents).firstOrNull()?.let { event ->
                    event.key?.let { eventType ->
                        restClient.get()
                            ?.executeEvent(
                                eventType,
                                redirection?.requestContext,
                                userTimeZone
                            )
                            ?.map { data -> Optional.of(data) }
                            ?.doOnSubscribe(LoadingIndicatorStarter(actionLoaderManager)::onResultReceived)
                            ?: Single.error(IllegalStateException("No rest client provided"))
                    }
                } ?: Single.just(Optional.empty<EventResult>())
            }

    fun resolveOnLoginEvent(eventResult: JsonElement?): Single<Optional<EventResult>> {
        val json = eventResult
            ?.takeIf { it.isJsonArray }
            ?.asJsonArray
            ?.firstOrNull {
                // Only JSON objects are checked, and their Type member is compared as a string.
                it.isJsonObject && it.asJsonObject["Type"].asString == Event.EventType.OnLogin.backendName
            }
        // When there is no match or no adapter, the result is an empty Optional rather than an
        // error.
        return json
            ?.let { dataAdapter.get()?.convertEventResult(it) }
            ?.map { data -> Optional.of(data) }
            ?: Single.just(Optional.empty())
    }
}
