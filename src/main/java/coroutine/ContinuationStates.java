/*
 * Three shared marker states, created once when the class loads, for registered, completed and
 * cancelled continuations.
 */
package coroutine;

import org.jetbrains.annotations.NotNull;

import segment.SegmentState;

public final class ContinuationStates
{
	@NotNull
	public static final SegmentState REGISTERED = new SegmentState("STATE_REG");// 续体已注册。
	@NotNull
	public static final SegmentState COMPLETED = new SegmentState("STATE_COMPLETED"); // 操作已完成。
	@NotNull
	public static final SegmentState CANCELLED = new SegmentState("STATE_CANCELLED");	//续体已取消。
}
