package app.randomsource

import java.util.Random

/**
 * A RandomSource backed by a java.util.Random that subclasses supply.
 */
abstract class RandomBase : RandomSource() {
    protected abstract fun createRandom(): Random

    override fun nextInt(): Int = createRandom().nextInt()
}
