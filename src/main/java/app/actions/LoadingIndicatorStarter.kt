/*
 * Shows the loading dialog when called with a subscription's disposable, which it ignores.
 */
package app.actions

import com.zennetec.mobilesky.utils.LoadingDialogController

class LoadingIndicatorStarter(
    private val loadingController: LoadingDialogController
) {
    fun onResultReceived(it: io.reactivex.rxjava3.disposables.Disposable) {
        loadingController.show()
    }
}
