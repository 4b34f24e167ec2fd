package u00

/** A state holder whose value can be set: the coroutines library's MutableStateFlow. */
typealias w_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>

object m0 {
    /** A new MutableStateFlow holding [value]. */
    fun <T> a(value: T): w_2<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}
