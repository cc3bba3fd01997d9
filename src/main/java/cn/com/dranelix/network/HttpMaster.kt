package cn.com.dranelix.network

import app.network.callback.DataCallback
import net.renvatec.ProtocolCall
import net.renvatec.Request
import session.SessionListener
import java.util.concurrent.atomic.AtomicLong

/**
 * Entry point of the network library: each request gets its Retrofit call and runs as a
 * ProtocolCall on a worker thread; answers and errors reach the callback on the main thread.
 */
object HttpMaster {
    private val nextRequestId = AtomicLong(1)

    /** Told when the server answers 401; set by the app. */
    @JvmStatic
    var sessionListener: SessionListener? = null

    /** Sends the request with CachePolicy.ONLY_NET. */
    fun <T> request(request: Request<T>, callback: DataCallback<T>?): Long =
        request(request, CachePolicy.ONLY_NET, callback)

    fun <T> request(request: Request<T>, cachePolicy: CachePolicy, callback: DataCallback<T>?): Long {
        val requestId = nextRequestId.getAndIncrement()
        ProtocolCall(requestId, request.createCall(), request, cachePolicy, callback, null, sessionListener).execute()
        return requestId
    }
}
