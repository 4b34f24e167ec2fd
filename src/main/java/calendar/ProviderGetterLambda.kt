package calendar

/**
 * Defers reading from the state holder until the lambda is invoked.
 */
internal class ProviderGetterLambda(
    private val stateHolder: ia.b
) : Function0<ja.f> {
    override fun invoke(): ja.f {
        return stateHolder.g()
    }
}
