/*
 * Drives ChannelSegment cells by hand: the cell helper writes a cell's element at 2*index and its
 * state at 2*index+1. Each case sets the senders and receivers counters first, then checks
 * tryResumeAt, onSlotCancelled, SegmentFactory, awaitClose or ChannelResult.
 */
package channels

import concurrency.Symbol
import coroutines.Waiter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ChannelsTest {
    private val channel = BufferedChannel<Any?>()
    private val segment = ChannelSegment(0, null, channel, 0)
    private val waiter = object : Waiter {}

    private fun cell(index: Int, element: Any?, state: Any?) {
        segment.cells.set(index * 2, element)
        segment.cells.set(index * 2 + 1, state)
    }

    @Test
    fun tryResumeAtByCellState() {
        // With senders at 3, the waiter in cell 1 is expected to become INTERRUPTED_SEND, its
        // element at slot 2 is cleared, and the segment is removed without recording a cancelled
        // receiver.
        channel.senders.set(3)
        cell(1, "e", waiter)
        assertTrue(segment.tryResumeAt(1))
        assertSame(ChannelConstants.INTERRUPTED_SEND, segment.getSlot(1))
        assertNull(segment.cells.get(2))
        assertTrue(segment.removed && channel.cancelledReceivers.isEmpty())

        // With senders 0 and receivers 5, cancelling the wrapped waiter in cell 2 marks it
        // INTERRUPTED_RCV and records index 2 on the channel.
        channel.senders.set(0)
        channel.receivers.set(5)
        cell(2, "e", WaiterWrapper(waiter))
        segment.onSlotCancelled(2)
        assertSame(ChannelConstants.INTERRUPTED_RCV, segment.getSlot(2))
        assertEquals(listOf(2L), channel.cancelledReceivers.toList())

        // With senders at 5, the waiter in cell 3 stays in place, yet its element at slot 6 is
        // cleared and the call returns true.
        channel.senders.set(5)
        cell(3, "e", waiter)
        assertTrue(segment.tryResumeAt(3))
        assertSame(waiter, segment.getSlot(3))
        assertNull(segment.cells.get(6))

        // DONE_RCV, BUFFERED and CHANNEL_CLOSED give false, INTERRUPTED_SEND gives true, and an
        // unknown symbol throws IllegalStateException.
        for ((state, resumed) in listOf(ChannelConstants.DONE_RCV to false, ChannelConstants.BUFFERED to false,
                ChannelConstants.CHANNEL_CLOSED to false, ChannelConstants.INTERRUPTED_SEND to true)) {
            segment.setSlot(4, state)
            assertEquals(state.toString(), resumed, segment.tryResumeAt(4))
        }
        segment.setSlot(4, Symbol("OTHER"))
        assertTrue(runCatching { segment.tryResumeAt(4) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun factoryMakesNextSegmentOnSameChannel() {
        @Suppress("UNCHECKED_CAST")
        val next = SegmentFactory.Instance.invoke(1L, segment) as ChannelSegment<Any?>
        assertEquals(1L, next.id)
        assertSame(channel, next.channel)
        assertSame(segment, next.prev)
    }

    @Test
    fun awaitCloseRunsBlockOnCloseAndOnlyInProducer() = runBlocking {
        val closed = CompletableDeferred<Unit>()
        var scope: ProducerScope<Int>? = null
        val received = produce<Int> {
            scope = this
            ChannelAwait.awaitClose(this) { closed.complete(Unit) }
        }
        // yield lets the producer reach awaitClose and suspend, so the block has not run yet.
        yield()
        assertFalse(closed.isCompleted)
        // From outside the producer's coroutine, awaitClose fails with this message and does not
        // run the block.
        val refused = runCatching { ChannelAwait.awaitClose(scope!!) { closed.complete(Unit) } }.exceptionOrNull()
        assertEquals("awaitClose() can only be invoked from the producer context", refused?.message)
        assertFalse(closed.isCompleted)
        // Cancelling the received channel closes the producer, which runs the block and lets await
        // return.
        received.cancel()
        closed.await()
    }

    @Test
    fun channelResultEqualityAndText() {
        val cause = RuntimeException("x")
        assertEquals(ChannelResult<Int>(1), ChannelResult<Int>(1))
        assertNotEquals(ChannelResult<Int>(1), ChannelResult<Int>(2))
        assertEquals(ChannelResult.Closed(cause), ChannelResult.Closed(cause))
        assertEquals("Value(1)", ChannelResult<Int>(1).toString())
        assertEquals("Closed($cause)", ChannelResult<Int>(ChannelResult.Closed(cause)).toString())
        assertEquals("Value(Failed)", ChannelResult<Int>(ChannelResult.Instance).toString())
    }
}
