/*
 * Runs the first step of a suspend lambda directly on the calling thread while the completion's
 * coroutine context is installed as thread context; the file-level suppression is what lets it
 * call the internal kotlinx thread-context helpers. Both functions follow the same order: pass the
 * completion through the debug probe, install the context, invoke the block, restore the context,
 * then report a thrown exception or an immediate value to the probed completion. They differ only
 * in the receiver handed to the block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

object CoroutineStarter {
    @JvmStatic
    fun <T> startCoroutine(block: Function1<Continuation<T>, Any?>, completion: Continuation<T>) {
        val actualCompletion: Continuation<T> = kotlin.coroutines.jvm.internal.probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            // The returned previous state must reach restoreThreadContext in the finally block, so
            // thread-local elements are put back even when the block throws.
            val oldValue = updateThreadContext(context, null)
            try {
                block(actualCompletion)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (ex: Throwable) {
            actualCompletion.resumeWith(kotlin.Result.failure(ex));
            return
        }
        // COROUTINE_SUSPENDED means the block will resume the completion itself later, so resuming
        // here as well would complete it twice.
        if (result !== COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            actualCompletion.resumeWith(kotlin.Result.success(result as T))
        }
    }

    @JvmStatic
    fun <R, T> startCoroutineWithReceiver(
        block: Function2<R, Continuation<T>, Any?>,
        receiver: R,
        completion: Continuation<T>
    ) {
        val actualCompletion: Continuation<T> = kotlin.coroutines.jvm.internal.probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            val oldValue = updateThreadContext(context, null)
            try {
                block(receiver, actualCompletion)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (ex: Throwable) {
            actualCompletion.resumeWith(kotlin.Result.failure(ex));
            return
        }
        if (result !== COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            actualCompletion.resumeWith(kotlin.Result.success(result as T))
        }
    }
}
