/*
 * Bridges a Retrofit Call callback and a Play services Task listener onto one cancellable
 * coroutine continuation. Success resumes it with the response body or task result, and failure
 * resumes it with the exception.
 */
package app.network

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationCallback(val continuation: CancellableContinuation<Any?>) : Callback<Any?>,
    OnCompleteListener<Any?> {

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // A non-2xx status becomes an HttpException, so the coroutine gets a body, possibly null,
        // only on success.
        if (response.raw().isSuccessful) {
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // The exception is checked first and cancellation second, so the result is read only from
        // a task that has neither.
        task.exception?.let {
            continuation.resumeWithException(it)
        } ?: if (task.isCanceled) {
            continuation.cancel(null)
        } else {
            continuation.resume(task.result)
        }
    }
}
