/*
 * Implements createRandom by returning the Random held in an ImplStorage, and throws if the
 * storage yields null.
 */
package app.randomsource

import java.util.Random

internal class StorageRandomSource : RandomBase() {
    private val implStorage: ImplStorage<Random> = ImplStorage()

    public override fun createRandom(): Random {
        return implStorage.get()!!
    }
}
