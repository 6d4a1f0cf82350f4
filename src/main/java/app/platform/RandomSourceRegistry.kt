/*
 * Hands out one shared registry whose defaultRandom builds a fresh ThreadLocalRandomSource on
 * every call.
 */
package app.platform

import app.randomsource.RandomSource
import app.zenbenex.ThreadLocalRandomSource

/**
 * Chooses the platform's default RandomSource.
 */
class RandomSourceRegistry {
    fun defaultRandom(): RandomSource = ThreadLocalRandomSource()

    companion object {
        @JvmField
        val instance = RandomSourceRegistry()
    }
}
