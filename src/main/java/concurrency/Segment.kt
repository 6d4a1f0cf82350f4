package concurrency

/**
 * A node of a linked list of segments, each holding segmentSize() slots.
 */
abstract class Segment<S : Segment<S>>(@JvmField val id: Long, prev: S?, pointers: Int) {
    @Volatile
    var prev: S? = prev

    @Volatile
    var next: S? = null

    @Volatile
    var removed = false

    abstract fun segmentSize(): Int

    abstract fun onSlotCancelled(index: Int)

    /**
     * Unlinks this segment, joining its neighbours.
     */
    fun remove() {
        val p = prev
        val n = next
        p?.next = n
        n?.prev = p
        removed = true
    }
}
