/*
 * Holds the outcome of a channel operation as one untyped value: a Failure or Closed instance
 * marks an unsuccessful result, and anything else is the delivered element.
 */
package channels

internal class ChannelResult<out T>(
    @JvmField val value: Any?
) {
    override fun equals(other: Any?): Boolean {
        return other is ChannelResult<*> && value == other.value
    }

    /**
     * The shared Failure instance is not a Closed, so it prints as Value(Failed).
     */
    override fun toString(): String =
        if (value is Closed) value.toString() else "Value($value)"

    override fun hashCode(): Int =
        value?.hashCode() ?: 0

    open class Failure {
        override fun toString(): String = "Failed"
    }

    class Closed(@JvmField val cause: Throwable?): Failure() {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }

    companion object {
        @JvmField
        val Instance: Failure = Failure()
    }
}
