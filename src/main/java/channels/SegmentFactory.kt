/*
 * Supplies a reusable two-argument function that creates the next channel segment, chained after
 * the given previous segment and bound to the same channel.
 */
package channels

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SegmentFactory :
    FunctionReferenceImpl(2, ChannelConstants::class.java, "createSegment",
        "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1),
    Function2<Long, ChannelSegment<Any?>, Any?> {
    override fun invoke(
        id: Long,
        prevSegment: ChannelSegment<Any?>
    ): ChannelSegment<Any?> {
        return ChannelSegment(
            id,
            prevSegment,
            prevSegment.channel!!,
            0
        )
    }

    companion object {
        @JvmField
        val Instance = SegmentFactory()
    }
}
