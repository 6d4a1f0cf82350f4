package concurrency

/**
 * A named marker, compared by identity.
 */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
