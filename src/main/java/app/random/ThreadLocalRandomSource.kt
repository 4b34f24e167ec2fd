/*
 * Gives each calling thread its own ThreadLocalRandom as the generator for this RandomSource.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randomsource.RandomSource

class ThreadLocalRandomSource : RandomSource() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
