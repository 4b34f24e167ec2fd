/*
 * Adapts an RxJava Disposable to Compose's DisposableEffectResult, disposing it when the effect
 * leaves composition.
 */
package calendar

import androidx.compose.runtime.DisposableEffectResult

class SubscriptionDisposable(
    private val disposable: io.reactivex.rxjava3.disposables.Disposable
) : DisposableEffectResult {
    override fun dispose() {
        disposable.dispose()
    }
}
