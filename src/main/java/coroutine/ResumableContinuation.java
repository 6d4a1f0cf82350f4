/*
 * Continuation resumed through tryResume, given a cancellation handle by attachHandle, and
 * exposing its coroutine context.
 */
package coroutine;

import cancellation.Cancellation;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface ResumableContinuation<R>
{
	public boolean tryResume(@NotNull Object value, Object onCancellation);

	void attachHandle(@NotNull Cancellation.CancellationCause handle);
	
	@NotNull
	CoroutineContext getContext();
}
