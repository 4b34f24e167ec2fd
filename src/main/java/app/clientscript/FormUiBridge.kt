/*
 * Lets a web page script report error and info messages, which go straight to their relays, and
 * mark inputs as affected. Marked names are added to a live collection and held as pending in a
 * set shared under one lock, until a subscription to notifyAffectedInputsLater takes them back out
 * and empties the set.
 */
package app.clientscript

import android.webkit.JavascriptInterface
import app.documents.JsBridge
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.subjects.PublishSubject as EventRelay
import io.reactivex.rxjava3.core.Completable
import java.util.HashSet
import app.livedata.CollectionLiveData

class FormUiBridge(
    private val gson: Gson,
    private val clientScriptMessage: EventRelay<String>,
    private val clientInfoMessage: EventRelay<String>,
    private val affectedInputsLiveData: CollectionLiveData<String, ArrayList<String>>
) : JsBridge {
    /**
     * Names this bridge has added to the live collection and not yet removed; it keeps a name from
     * being added again while pending.
     */
    private val affectedInputs = HashSet<String>()
    private val lock = Any()

    /**
     * Deferred: nothing is removed until the returned Completable is subscribed.
     */
    fun notifyAffectedInputsLater() = Completable.fromCallable { notifyAffectedInputs() }

    override val name get() = "FormUiBridge"

    @JavascriptInterface
    override fun error(message: String?) = super.error(message)

    @JavascriptInterface
    fun addErrorMessage(message: String) {
        clientScriptMessage.onNext(message)
    }

    @JavascriptInterface
    fun addInfoMessage(message: String) {
        clientInfoMessage.onNext(message)
    }

    @JavascriptInterface
    override fun log(message: String?) = super.log(message)

    private fun notifyAffectedInputs() {
        if (affectedInputs.isNotEmpty()) {
            synchronized(lock) {
                // Only the first occurrence of each name is removed; pending names not in the
                // collection are skipped.
                affectedInputsLiveData.updateCollection { value ->
                    affectedInputs.forEach { name ->
                        value.indexOf(name)
                            .takeIf { it != -1 }
                            ?.also { value.removeAt(it) }
                    }
                    affectedInputs.clear()
                }
            }
        }
    }

    @JavascriptInterface
    fun setAffectedInputs(inputs: String) {
        val inputArgumentsList = gson.fromJson<List<String>>(
            inputs,
            TypeToken.getParameterized(List::class.java, String::class.java).type
        )
        val newItemsSet = inputArgumentsList.toSet()
        affectedInputsLiveData.updateCollectionAsync { value ->
            synchronized(lock) {
                // add returns false for names already pending, so only new ones reach the
                // collection; e.g. pending {a} and input ["a","b","b"] adds just b.
                val pendingItems = newItemsSet.filter { affectedInputs.add(it) }
                value.addAll(pendingItems)
            }
        }
    }
}
