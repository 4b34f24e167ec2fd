/*
 * Builds a FormUiBridge by handing the Gson instance, both string PublishSubjects and the
 * affected-inputs LiveData straight to its constructor, with no extra state or checks.
 */
package app.clientscript

import com.google.gson.Gson
import app.livedata.CollectionLiveData

class ClientScriptBridgeFactory {
    fun createClientScriptBridge(
        gson: Gson,
        clientScriptMessage: io.reactivex.rxjava3.subjects.PublishSubject<String>,
        clientInfoMessage: io.reactivex.rxjava3.subjects.PublishSubject<String>,
        affectedInputsLiveData: CollectionLiveData<String, ArrayList<String>>
    ): FormUiBridge {
        return FormUiBridge(gson, clientScriptMessage, clientInfoMessage, affectedInputsLiveData)
    }
}
