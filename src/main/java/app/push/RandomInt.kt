package app.push

import callbacks.Provider
import kotlin.random.Random

/**
 * Each call returns a new random Int, which may be negative.
 */
class RandomInt : Provider<Int> {
    override fun get(): Int {
        return Random.nextInt()
    }
}
