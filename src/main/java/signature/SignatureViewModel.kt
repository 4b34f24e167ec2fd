/*
 * Holds the text signature as LiveData; setting signatureValue posts asynchronously, so the getter
 * returns the new value only after the main thread dispatches it.
 */
package signature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SignatureViewModel : ViewModel() {
    private val signatureData: MutableLiveData<String?> = MutableLiveData()

    val signatureLiveData: LiveData<String?>
        get() = signatureData

    var signatureValue: String?
        get() = signatureData.value
        set(signature) {
            signatureData.postValue(signature)
        }

}
