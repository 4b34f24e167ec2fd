/*
 * Looks up mention suggestions for a search term, serving repeated terms from memory until
 * clearCache is called and otherwise asking the sync component.
 */
package app.barcode.sync

import app.core2.ServiceNowManager
import com.zennetec.sdk.rest.models.general.Mention
import com.zennetec.sdk.rest.responces.MentionResponse
import io.reactivex.rxjava3.core.Single

class MentionRepository(
    private val serviceNow: ServiceNowManager
) {

    private val mentionCache: HashMap<String, List<Mention>> = HashMap()

    fun clearCache() {
        mentionCache.clear()
    }

    fun searchMentions(
        atMentionRedirectUrl: String,
        searchTerm: String,
        limit: Int
    ): Single<MentionResponse> {
        // The key is the search term alone, so a cached list is returned even when the redirect
        // URL or limit differ.
        val cachedList = mentionCache[searchTerm]
        if (cachedList != null) {
            return Single.just(MentionResponse(cachedList))
        }
        // Without a sync component the search fails at once instead of returning an empty list.
        val restClient = serviceNow.syncComponent
            ?: return Single.error(IllegalStateException("REST client is not available"))
        // Successful results are cached per search term
        return restClient.fetchMentions(atMentionRedirectUrl, searchTerm, limit).doOnSuccess {
            mentionCache[searchTerm] = it.mentions
        }
    }
}
