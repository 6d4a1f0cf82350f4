package channels

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicLong

/**
 * The channel's counters of cells taken by senders and by receivers, and the cells whose
 * receivers were cancelled.
 */
internal class BufferedChannel<E> {
    @JvmField
    val senders = AtomicLong()

    @JvmField
    val receivers = AtomicLong()

    @JvmField
    val cancelledReceivers = ConcurrentLinkedQueue<Long>()

    fun sendersCounter(): Long = senders.get()

    fun receiversCounter(): Long = receivers.get()

    fun onReceiverCancelled(globalIndex: Long) {
        cancelledReceivers.add(globalIndex)
    }
}
