package lifecycle.binding

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.util.RxDisposeOnDestroy
import io.reactivex.rxjava3.core.Maybe as m
import io.reactivex.rxjava3.core.Observable as r_2

class RxHelper {
    companion object {
        fun <T : Any> Fragment.bindFragmentStream(stream: m<T>):
                m<T> = RxDisposeOnDestroy.bindObservableToFragment(this, stream)

        @JvmStatic
        fun <T : Any> Fragment.bindFragmentSource(stream: r_2<T>):
                r_2<T> = RxDisposeOnDestroy.bindFlowableToFragment(this, stream)

        @JvmStatic
        fun <T : Any> LifecycleOwner.bindLifecycleSource(stream: r_2<T>): r_2<T> = RxDisposeOnDestroy.bindFlowableToOwner(this, stream)
    }
}
