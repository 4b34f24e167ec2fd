package app.barcode.multigroupscan

// Ignores its argument and always answers with the captured value
class ConstantBooleanFunction(private val value: Boolean) : Function1<Boolean, Boolean> {
    override fun invoke(ignored: Boolean): Boolean = value
}
