/*
 * Implements createRandom with ThreadLocalRandom.current(), so each calling thread gets its own
 * generator rather than sharing one instance.
 */
package app.zenbenex

import app.randomsource.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : RandomBase() {
    override fun createRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
