package segment

/**
 * A named state of a continuation, compared by identity.
 */
class SegmentState(private val name: String) {
    override fun toString(): String = name
}
