package app.di.debug

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core2.DocumentDataAdapter
import com.google.gson.Gson
import com.google.gson.JsonElement
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.AppLogger

/**
 * Backs the rest call details screen: a recorded V2 document response can be converted again to
 * its V1 form through the document data adapter, and the result is shown beside the original.
 */
class RestCallDetailsViewModel(
    private val dataAdapter: DocumentDataAdapter,
    private val gson: Gson
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val v1ResponseData = MutableLiveData<String>()
    val v1Response: LiveData<String>
        get() = v1ResponseData

    private val loadingData = MutableLiveData(false)
    val isLoading: LiveData<Boolean>
        get() = loadingData

    /** Only V2 document calls have a V1 form to convert to. */
    fun isFilePath(path: String): Boolean {
        return path.trimEnd('/').endsWith(V2_DOCUMENT_PATH)
    }

    fun resend(path: String, body: String) {
        AppLogger.d("RestCallDetails: converting the response of $path")
        loadingData.value = true
        disposables.add(
            dataAdapter.convertDocument(body)
                .map { converted -> gson.toJson(gson.fromJson(converted, JsonElement::class.java)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loadingData.value = false }
                .subscribe(
                    { converted -> v1ResponseData.value = converted },
                    { error -> v1ResponseData.value = error.message ?: error.toString() }
                )
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private companion object {
        const val V2_DOCUMENT_PATH = "api/now/v2/sg/document"
    }
}
