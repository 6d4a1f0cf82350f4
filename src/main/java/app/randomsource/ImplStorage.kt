package app.randomsource

import java.util.Random

/**
 * Gives each thread its own Random.
 */
internal class ImplStorage<T : Random> : ThreadLocal<T>() {
    @Suppress("UNCHECKED_CAST")
    override fun initialValue(): T = Random() as T
}
