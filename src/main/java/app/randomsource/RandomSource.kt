package app.randomsource

import app.platform.RandomSourceRegistry
import java.io.Serializable

abstract class RandomSource {
    /** Returns the next random [Int]. */
    abstract fun nextInt(): Int

    /**
     * Takes the next random [Int].
     * Has default implementation backed by [nextInt].
     */
    open fun nextIntCompat(): Int {
        return nextInt()
    }

    /** Serializable companion that delegates to [Default]. */
    companion object : RandomSource(), Serializable {
        /** The default random number generator. */
        val Default: RandomSource = RandomSourceRegistry.instance.defaultRandom()

        override fun nextInt(): Int {
            return Default.nextInt()
        }

        override fun nextIntCompat(): Int {
            return Default.nextIntCompat()
        }
    }
}
