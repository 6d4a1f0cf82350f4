/*
 * Gives each channel segment 32 cells and defines the identity-compared markers a cell's state
 * slot can hold; RESUMING_BY_RCV prints as S_RESUMING_BY_RCV.
 */
package channels

import concurrency.Symbol

/**
 * Cell states of a channel segment.
 */
internal object ChannelConstants {
    const val SEGMENT_SIZE = 32

    @JvmField val BUFFERED = Symbol("BUFFERED")
    @JvmField val RESUMING_BY_RCV = Symbol("S_RESUMING_BY_RCV")
    @JvmField val RESUMING_BY_EB = Symbol("RESUMING_BY_EB")
    @JvmField val DONE_RCV = Symbol("DONE_RCV")
    @JvmField val INTERRUPTED_SEND = Symbol("INTERRUPTED_SEND")
    @JvmField val INTERRUPTED_RCV = Symbol("INTERRUPTED_RCV")
    @JvmField val CHANNEL_CLOSED = Symbol("CHANNEL_CLOSED")
}
