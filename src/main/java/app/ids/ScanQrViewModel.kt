/*
 * Turns a scanned TOTP QR string into an account name and a formatted code, then registers the
 * device with them off the main thread. parseQrCode must run first, because registerDevice reads
 * the otpCode and accountName fields that it fills. Each outcome is reported through status.
 */
package app.ids

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import torvivex.domain.DeviceRegistrationManager
import com.zennetec.torvivex.ui.CodeFormatter
import kotlinx.coroutines.launch

class ScanQrViewModel(
    private val deviceRegistrationManager: DeviceRegistrationManager
) : ViewModel()
{
    val otpCode = MutableLiveData("")
    val accountName = MutableLiveData("")

    private val mutableStatus = MutableLiveData(ScanStatus.NO_ERROR)

    val status: LiveData<ScanStatus> = mutableStatus
    fun resetStatus()
    {
        mutableStatus.value = ScanStatus.NO_ERROR
    }


    fun parseQrCode(qrCode: String)
    {
        val uri = Uri.parse(qrCode)
        val code = uri.getQueryParameter("secret")
        // check qr code validity
        if (uri.scheme != "otpauth"
            || uri.authority != "totp"
            || uri.pathSegments.size != 1
            || code == null
        )
        {
            mutableStatus.value = ScanStatus.QR_FORMAT_ERROR
            return
        }

        accountName.value = uri.pathSegments[0]
        otpCode.value = CodeFormatter.run { code.formatCode() }
        mutableStatus.value = ScanStatus.QR_FORMAT_GOOD
    }

    private var dispatcher = kotlinx.coroutines.Dispatchers.IO
    private val registering: MutableLiveData<Boolean> = MutableLiveData(false)
    val registeringState: MutableLiveData<Boolean> = registering

    fun registerDevice(environmentUrl: String)
    {
        // Only a failure resets this to false, so it stays true after COMPLETE. Values inside the
        // coroutine use postValue because it runs on the IO dispatcher.
        registering.value = true
        viewModelScope.launch(dispatcher) {
            val myAccountName = accountName.value ?: return@launch
            val otp = otpCode.value ?: return@launch
            val code = CodeFormatter.run { otp.formatCode(false) }
                ?: return@launch
            try
            {
                deviceRegistrationManager.registerDevice(
                    environmentUrl,
                    code, myAccountName
                )
                // Scan OK
                mutableStatus.postValue(ScanStatus.COMPLETE)
            } catch (error: Exception)
            {
                timber.log.Timber.Forest.e(error)
                mutableStatus.postValue(ScanStatus.NETWORK_ERROR)
                registering.postValue(false)
            }
        }



    }

}
