package app.barcode.sync

import app.core2.AppComponent
import app.core2.InstanceSwitchListener
import app.factory.ParamsRepository
import app.factory.QrScannerParams
import com.zennetec.mobilesky.utils.observeOnMainObservable
import com.zennetec.sdk.auth.InstanceSwitchReason
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.properties.ServerPropertiesPreferences.PropertyChange
import com.zennetec.sdk.properties.ServerPropertiesPreferences.ServerPropertyKey
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Provider
import io.reactivex.rxjava3.kotlin.subscribeBy

class BarcodeParamsSyncer(
    private val environmentProvider: Provider<AppComponent>,
    private val qrScannerParamsRepository: ParamsRepository,
) : InstanceSwitchListener {


    /**
     * Maps environment URLs to the subscriptions to their respective property preference changes,
     * so we can unsubscribe from them when the associated app environment is no longer the active one.
     */
    private val subscriptions = HashMap<String, Disposable>()

    /**
     * Subscribes to changes in server properties that are relevant to the barcode scanner,
     * and syncs the scanner params based on the obtained update
     */
    private fun subscribeToProperties(environment: AppComponent) {
        val activeToken = environment.environmentURL
        // Keyed by environment URL, so a second call for the same environment neither subscribes
        // again nor re-syncs params.
        var avoidDirectSubscription = activeToken in subscriptions

        // If we are already subscribed, no need to run the code below.
        if (avoidDirectSubscription) return

        var sourceObservable: Observable<PropertyChange>? = null

        // If serverPropertiesPreferences or its changes stream is null, no subscription is stored, and a later
        // call will try to subscribe again.
        environment.serverPropertiesPreferences?.changes?.doOnSubscribe {
            timber.log.Timber.Forest.d("Syncing Subscribing to barcode properties")
        }?.let {
            sourceObservable = it.observeOnMainObservable()
        }

        //  call the source Observable directly which also handles storing the subscription.
        sourceObservable?.let {
            val disposable = it.subscribeBy(
                onNext = { event ->
                    onPropertiesChanged(event, environment)
                },
                onError = {
                    timber.log.Timber.Forest.e(it)
                }
            )

            // The disposable is kept so onSwitchComplete can dispose it for this environment.
            subscriptions[environment.environmentURL] = disposable
        }

        // Runs once at subscribe time so params reflect current values before any change event.
        syncScannerParams(environment.serverPropertiesPreferences)
    }

    private fun syncScannerParams(serverPropertiesRepo: ServerPropertiesPreferences?) {
        if (serverPropertiesRepo == null) {
            return
        }

        val enableBarcodeScanMaxResolution =
            serverPropertiesRepo.isMaxCameraResolutionEnabled
        val enableBarcodeScanCameraZoomRatio =
            serverPropertiesRepo.isCameraZoomRatioEnabled
        val barcodeScannerType =
            serverPropertiesRepo.barcodeDetectorType
        val talrerenLicense = serverPropertiesRepo
            .talrerenBarcodeDetectorLicenseKey


        timber.log.Timber.Forest.d(
            "Syncing qrScannerParams - maxres: $enableBarcodeScanMaxResolution, zoom: $enableBarcodeScanCameraZoomRatio, " +
                    "scannerType: $barcodeScannerType"
        )
        qrScannerParamsRepository.saveParams(
            QrScannerParams(
                shouldOptimizeResolution = enableBarcodeScanMaxResolution,
                shouldZoomCamera = enableBarcodeScanCameraZoomRatio,
                barcodeDetectorType = barcodeScannerType!!,
                barcodeDetectorLicense = talrerenLicense!!,
            )
        )
    }

    override fun onSwitchStart(environment: AppComponent) {
        timber.log.Timber.Forest.d("Syncing onLoggedIn")
        subscribeToProperties(environment)
    }

    fun onPropertiesChanged(
        event: PropertyChange,
        environment: AppComponent
    ) {
        timber.log.Timber.Forest.d("Syncing Barcode properties updated ")
        val changedPropertyIds = event.keys
        for (changedId in changedPropertyIds) {
            when (changedId) {
                ServerPropertyKey.IS_CAMERA_ZOOM_RATIO_ENABLED,
                ServerPropertyKey.IS_MAX_CAMERA_RESOLUTION_ENABLED,
                ServerPropertyKey.BARCODE_DETECTOR_TYPE,
                ServerPropertyKey.TALREREN_BARCODE_DETECTOR_LICENSE_KEY -> {
                    // One sync covers every relevant key in the event, so the loop returns after
                    // the first match.
                    syncScannerParams(environment.serverPropertiesPreferences)
                    return
                }

                else -> {
                    //nothing to do here
                }
            }
        }
    }


    override fun onSwitchComplete(environment: AppComponent, instanceSwitchReason: InstanceSwitchReason) {
        // Remove and dispose of the subscription related to the environment being switched out from
        // this event listener.
        subscriptions.remove(environment.environmentURL)?.let { if (!it.isDisposed) it.dispose() }
    }

    override fun onFlagChanged(isAuthorized: Boolean) {
        // Nothing is subscribed when no active environment is available.
        environmentProvider.get()?.let { newActiveAppEnv ->
            subscribeToProperties(newActiveAppEnv)
        }
    }
}
