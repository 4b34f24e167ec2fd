package lifecycle.binding

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.util.DisposeOnDestroyObserver
import io.reactivex.rxjava3.core.Maybe as m
import io.reactivex.rxjava3.core.Observable as r_2

class RxHelper {
    companion object {
        fun <T> Fragment.bindFragmentStream(stream: m<T>):
                m<T> = DisposeOnDestroyObserver.attachFragment(this, stream)

        @JvmStatic
        fun <T> Fragment.bindFragmentSource(stream: r_2<T>):
                r_2<T> = DisposeOnDestroyObserver.attachFragmentSource(this, stream)

        @JvmStatic
        fun <T> LifecycleOwner.bindLifecycleSource(stream: r_2<T>): r_2<T> = DisposeOnDestroyObserver.attachLifecycleSource(this, stream)
    }
}
