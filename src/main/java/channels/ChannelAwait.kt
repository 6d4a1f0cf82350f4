/*
 * Suspends a producer coroutine until its channel closes, then runs a cleanup block; it must be
 * called from inside the producer's own coroutine.
 */
package channels

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

internal object ChannelAwait {
    @JvmStatic
    suspend fun awaitClose(producer:ProducerScope<*>, block:()->Unit){
       check(coroutineContext[Job.Key] === producer) {"awaitClose() can only be invoked from the producer context"}
       try{
           suspendCancellableCoroutine<Unit> { cont ->
               producer.invokeOnClose {
                   cont.resume(Unit)
               }
           }
       }finally {
          // This runs in finally, so the cleanup also happens when the wait is cancelled.
          block()
       }
    }
}
