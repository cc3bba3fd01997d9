package app.util.handler

import java.util.concurrent.Executor

/**
 * An [Executor] that runs its tasks on a [android.os.Handler]'s thread.
 */
interface HandlerExecutor : Executor

/** Posts each task to [handler]. */
class DefaultHandlerExecutor(val handler: android.os.Handler) : HandlerExecutor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
