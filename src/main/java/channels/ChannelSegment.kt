/*
 * Stores one fixed-size block of a buffered channel's slots and handles waiting senders or
 * receivers that get cancelled. Each slot uses two adjacent cells of one atomic array, and slot
 * states change by compare-and-set, judged against the channel's global sender and receiver
 * counters. When a cancelled waiter is found, tryResumeAt marks the slot as interrupted, clears
 * its element cell and passes it to cleanupSlot, which may notify the channel and then calls the
 * inherited remove().
 */
package channels

import java.util.concurrent.atomic.AtomicReferenceArray

import coroutines.Waiter

import concurrency.Segment
import concurrency.Symbol

internal class ChannelSegment<E>(id: Long, prevSegment: ChannelSegment<E>?, @JvmField val channel: BufferedChannel<E>?, numberOfSlots: Int):
    Segment<ChannelSegment<E>>(id, prevSegment, numberOfSlots) {
    // Each slot uses two cells: the element at index*2 and its state at index*2+1.
    val cells:AtomicReferenceArray<Any> = AtomicReferenceArray<Any>(
        ChannelConstants.SEGMENT_SIZE *2
    )
    public override fun segmentSize():Int{
        return ChannelConstants.SEGMENT_SIZE
    }
    fun tryResumeAt(
        index: Int
    ):Boolean{
        // This is the slot's position across the whole channel. For example, if SEGMENT_SIZE were
        // 32, segment id 2 with index 5 gives 2*32+5 = 69.
        val globalIndex:Long = id* ChannelConstants.SEGMENT_SIZE +index
        val s = channel!!.sendersCounter()
        val p = channel.receiversCounter()
        while(true){
            val cell = getSlot(index)
            when(cell) {
                is Waiter, is WaiterWrapper -> {
                    // The counters are read once, before the loop. A slot below the sender count
                    // but at or above the receiver count held a sender. The reverse case held a
                    // receiver. Otherwise only the element cell is cleared and the state is left
                    // unchanged.
                    val updCell:Any = if (globalIndex < s && globalIndex >= p) {
                        ChannelConstants.INTERRUPTED_SEND
                    } else if (globalIndex < p && globalIndex >= s) {
                        ChannelConstants.INTERRUPTED_RCV
                    } else {
                        setSlotLazy(index, null)
                        return true
                    }
                    while (true) {
                        if (casSlot(index, cell, updCell)) {
                            setSlotLazy(index, null)
                            cleanupSlot(index, updCell === ChannelConstants.INTERRUPTED_RCV)
                            return true
                        }
                        // A failed CAS is retried only while the state is still the same waiter.
                        // Any other state goes back to the outer loop to be examined again.
                        if (getSlot(index) === cell) {
                            continue
                        }
                        break
                    }
                }
                // Another party is part-way through resuming this slot, so the loop spins until it
                // settles.
                ChannelConstants.RESUMING_BY_EB, ChannelConstants.RESUMING_BY_RCV -> continue
                ChannelConstants.DONE_RCV, ChannelConstants.BUFFERED -> return false
                ChannelConstants.INTERRUPTED_SEND, ChannelConstants.INTERRUPTED_RCV -> {
                    setSlotLazy(index, null)
                    return true
                }
                ChannelConstants.CHANNEL_CLOSED -> return false
                else -> throw IllegalStateException(("unexpected state: $cell"))
            }
        }
    }

    fun cleanupSlot(
        index: Int,
        removePrev:Boolean
    ){
        if (removePrev) {
            channel!!.onReceiverCancelled(id* ChannelConstants.SEGMENT_SIZE +index)
        }
        this.remove()
    }

    override fun onSlotCancelled(
        index: Int
    ) {
        tryResumeAt(
            index
        )
    }

    fun casSlot(index: Int, expected: Any?, value: Any?): Boolean {
        val stateIndex = index*2 + 1
        while (!cells.compareAndSet(stateIndex, expected, value)) {
            if (cells.get(stateIndex) !== expected) {
                return false
            }
        }
        return true
    }

    fun getSlot(index: Int): Any? = cells.get(index*2 + 1)

    fun setSlotLazy(index:Int, value: Any?){
        return cells.lazySet(index*2,value)
    }

    fun setSlot(index:Int, state: Symbol){
        return cells.set(index*2+1, state)
    }

}
