/*
 * Runnable carrying one deferred action, chosen by an integer type and two untyped slots that the
 * constructors fill. run dispatches on the type and casts the slots back. Type 0 calls a
 * download-progress callback, type 1 times out a pending request, type 3 runs a continuation on a
 * finished Task and forwards its outcome, and any other type notifies a listener under a lock. The
 * constructor used therefore decides how run reads first and second.
 */
package app.ui

import android.util.Log
import app.download.DownloadProgress
import com.google.android.gms.cloudmessaging.zzt
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task

class TaskRunnable : Runnable {
    private var type = 0
    private var first: Any? = null
    private var second: Any? = null
    constructor(callback: (DownloadProgress?) -> Unit, logEvent: DownloadProgress?) : this(0, callback, logEvent) {}
    /**
     * Stores task in first and handler in second. The caller's type picks the path: 3 runs the
     * continuation, and other values besides 0 and 1 take the listener path.
     */
    constructor(handler: lb.o_2, task: Task<*>, type: Int) : this(type, task, handler) {}

    constructor(handler: na.s_2, msg: na.v_2) : this(1, handler, msg) {}
    private constructor(a: Int, b: Any?, c: Any?) {
        this.type = a
        this.first = b
        this.second = c
    }

    override fun run() {
        when (type) {
            0 -> (first as (DownloadProgress?) -> Unit).invoke(second as DownloadProgress?)
            1 -> timeoutRequest()
            3 -> {
                val handler = second as lb.m_2<*>
                // If the continuation throws, the failure goes to handler.d and run returns
                // without registering anything on a follow-up task.
                val continuationTask: Task<*>? = try {
                    val continuation = handler.c as lb.a_2<Any?, Task<*>?>
                    continuation.then(first as Task<Any?>)
                } catch (e: RuntimeExecutionException) {
                    // Propagate the cause when it is an Exception
                    if (e.cause is Exception) {
                        (handler.d as lb.r_2<*>).r(e.cause as Exception)
                    } else {
                        (handler.d as lb.r_2<*>).r(e)
                    }
                    return
                } catch (e: Exception) {
                    (handler.d as lb.r_2<*>).r(e)
                    return
                }

                // Forward the outcome of the continuation's task to the handler
                if (continuationTask == null) {
                    handler.c(NullPointerException("Continuation returned null"))
                } else {
                    val executor = lb.h_2.b
                    continuationTask.f(executor, handler)
                    continuationTask.e(executor, handler)
                    continuationTask.a(executor, handler)
                }
            }
            else -> synchronized((second as lb.m_2<*>).c) {
                val listener = (second as lb.m_2<*>).d as lb.d_2?
                if (listener != null) {
                    val exception = (first as Task<*>).exception
                    qa.i_2.g(exception)
                    listener.c(exception)
                }
            }
        }
    }

    private fun timeoutRequest() {
        val request: na.s_2 = (first as na.s_2)
        val msg: na.v_2 = (second as na.v_2)
        val id: Int = msg.a
        // Lookup and removal share the request's lock. If the entry was already removed, the
        // timeout does nothing.
        synchronized(request) {
            val other: na.v_2? = request.e.get(id) as na.v_2?
            if (other != null) {
                Log.w("MessengerIpcClient", "Timing out request: $id")
                request.e.remove(id)
                other.c(zzt("Timed out waiting for response", null))
                request.c()
            }
        }
    }
}
