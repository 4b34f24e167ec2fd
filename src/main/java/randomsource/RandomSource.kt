package randomsource

import java.util.Random

/**
 * A Kotlin Random whose numbers come from the platform Random that [getRandom] hands out.
 */
abstract class RandomSource : kotlin.random.Random() {

    abstract fun getRandom(): Random

    override fun nextBits(bitCount: Int): Int =
        getRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = getRandom().nextInt()

    override fun nextInt(until: Int): Int = getRandom().nextInt(until)

    override fun nextLong(): Long = getRandom().nextLong()

    override fun nextDouble(): Double = getRandom().nextDouble()
}
