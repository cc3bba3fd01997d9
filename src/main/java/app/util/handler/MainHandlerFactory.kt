/*
 * Creates Handlers that may be asynchronous, whose messages are not held back by the looper's sync
 * barriers, and exposes one for the main looper. mainHandler is built once at object
 * initialization, and any exception during its creation leaves it null.
 */
package app.util.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * 基于主线程异步[Handler]的[HandlerExecutor]，创建失败时为null
     */
    @JvmField
    val mainHandler: HandlerExecutor? =
        kotlin.runCatching { DefaultHandlerExecutor(createHandler(Looper.getMainLooper(), true)) }.getOrNull()

    /**
     * 可用于创建子线程消息队列[Handler]或者
     * 主线程消息队列[Handler]
     *
     * @param looper [Handler]绑定的[Looper]
     * @param async 是否尝试创建异步[Handler]
     */
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // Non-async requests and devices below API 16 get a plain Handler.
        if (async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val method = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                // createAsync is static, hence the null receiver; reflection errors here propagate
                // to the caller.
                return method.invoke(null, looper) as Handler
            }

            // 通过隐藏的异步构造方法创建，构造方法不存在时退回普通Handler
            val constructor: Constructor<Handler>
            try {
                constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (ignored: java.lang.NoSuchMethodException) {
                return Handler(looper)
            }
            // Errors from newInstance propagate; only a missing constructor falls back to a plain
            // Handler.
            return constructor.newInstance(looper, null, true)
        }
        return Handler(looper)
    }
}
