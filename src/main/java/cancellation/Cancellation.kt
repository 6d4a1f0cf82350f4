package cancellation

object Cancellation {
    /**
     * What a continuation is cancelled with.
     */
    interface CancellationCause
}
