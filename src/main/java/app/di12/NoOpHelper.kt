package app.di12

/**
 * This holds no state; noOp does nothing and returns immediately.
 */
class NoOpHelper {
    fun noOp() {
        // Intentionally empty.
    }
}
