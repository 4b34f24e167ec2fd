package app.homepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core2.AppComponent
import app.core2.InstanceSwitchListener
import com.zennetec.sdk.auth.InstanceSwitchReason

/**
 * Tells whether the home page of the active instance has finished loading. The listener, added to
 * ServiceNowManager, clears the flag when an instance switch starts or fails and sets it once the
 * switch completes.
 */
class HomepageLoadingCompleteTracker {
    private val complete = MutableLiveData(false)

    val loadingComplete: LiveData<Boolean> get() = complete

    val listener: InstanceSwitchListener = object : InstanceSwitchListener {
        override fun onSwitchStart(appComponent: AppComponent?) {
            complete.postValue(false)
        }

        override fun onSwitchComplete(appComponent: AppComponent?, instanceSwitchReason: InstanceSwitchReason?) {
            complete.postValue(true)
        }

        override fun onSwitchFailed(appComponent: AppComponent?, instanceSwitchReason: InstanceSwitchReason?) {
            complete.postValue(false)
        }
    }
}
