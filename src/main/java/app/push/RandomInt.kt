/*
 * Supplies a new pseudo-random int from Kotlin's default Random on each call.
 */
package app.push

import javax.inject.Provider
import kotlin.random.Random

class RandomInt : Provider<Int> {
    override fun get(): Int {
        return Random.nextInt()
    }
}
