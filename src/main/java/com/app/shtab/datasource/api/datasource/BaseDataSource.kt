/*
 * Turns Retrofit calls into Resource values. getResult runs a suspend request and maps a
 * successful body to SUCCESS, while each HTTP failure code or thrown exception becomes a
 * status-tagged Resource, usually carrying an ApiError. getFlowResultWithRetry wraps getResult in
 * a cold flow and turns a 502 result into BackendErrorException so the request is retried with
 * backoff. It also moves the upstream work to Dispatchers.IO. Error bodies are parsed with the
 * injected Gson through fromJson, which falls back to an ApiError built from the parse failure.
 */
package com.app.shtab.datasource.api.datasource

import com.app.shtab.domain.Resource
import com.google.gson.Gson
import com.hoc081098.flowext.retryWithExponentialBackoff
import errors.ApiError
import java.net.HttpURLConnection
import java.net.ProtocolException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.logging.Logger
import okhttp3.ResponseBody
import retrofit2.Response
import strings.unquote

abstract class BaseDataSource(val gson: Gson) {
    /**
     * Each collection calls request once. On a 502 the whole flow is collected again, so request
     * runs again, with exponential backoff that starts at 5 seconds and is capped at 60.
     * Everything upstream of flowOn runs on Dispatchers.IO.
     */
    fun <T : Any> getFlowResultWithRetry(
        request: suspend () -> Response<T>,
    ): Flow<Resource<T>> {
        return flow {
            getResult(request).run {
                emit(this)
            }
        }
            .map {
                // a 502 from the backend is turned into an exception so the flow gets retried
                if (it.error?.code == 502)
                    // The retry predicate matches only this exception. The check reads
                    // ApiError.code, which comes from the parsed error body, or from the HTTP
                    // status when parsing fails.
                    throw BackendErrorException()
                else
                    it
            }
            .retryWithExponentialBackoff(initialDelay = 5.seconds, maxDelay = 60.seconds) { cause -> cause is BackendErrorException }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Maps the response to a Resource by status code, checked in the order below. Exceptions
     * thrown by request are caught and turned into ERROR or NO_CONTENT results, so callers branch
     * on status.
     */
    suspend fun <T : Any> getResult(request: suspend () -> Response<T>): Resource<T> {
        return try {
            val result = request()
            if (result.raw().isSuccessful || result.raw().code == HttpURLConnection.HTTP_CREATED) {
                result.raw().headers["last-modified"]
                val body = result.body()
                if (body != null) {
                    // A String body is passed through unquote, and the cast back to T holds
                    // because T is String in that case. A 2xx with a null body falls through to
                    // the code checks below; for example, 204 becomes NO_CONTENT.
                    @Suppress("UNCHECKED_CAST")
                    return Resource(Resource.Status.SUCCESS, if (body is String) body.unquote() as T else body, null)
                }
            }
            if (result.raw().code == HttpURLConnection.HTTP_NO_CONTENT) {
                result.raw().headers["last-modified"]
                Resource(Resource.Status.NO_CONTENT, null, null)
            } else if (result.raw().code == HttpURLConnection.HTTP_NOT_FOUND) {
                // 404 and 405 get a fixed ApiError built without reading the response body.
                val apiError = ApiError(result.raw().code,"Page not found","Page not found","Page not found","Page not found")
                error<T>(
                    apiError.message.toString(), Throwable(apiError.message.toString()),
                    Resource.Status.NOT_FOUND
                ).apply { error = apiError }
            } else if (result.raw().code == HttpURLConnection.HTTP_BAD_METHOD) {
                val apiError = ApiError(result.raw().code,"Method Not Allowed","Method Not Allowed","Method Not Allowed","Method Not Allowed")
                error<T>(
                    apiError.message.toString(), Throwable(apiError.message.toString()),
                    Resource.Status.NOT_ALLOWED
                ).apply { error = apiError }
            }
            else if (result.raw().code == HttpURLConnection.HTTP_BAD_REQUEST) {
                // 400, 403 and any unlisted code parse the error body through fromJson.
                val apiError = fromJson(result)
                error<T>(
                    apiError.message.toString(), Throwable(apiError.message.toString()),
                    Resource.Status.BAD_REQUEST
                ).apply { error = apiError }
            }
            else if (result.raw().code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // 401 and 304 attach no ApiError, only the message.
                error<T>(
                    "UNAUTHORIZED", Throwable("UNAUTHORIZED"), Resource.Status.UNAUTHORIZED
                )
            }
            else if (result.raw().code == HttpURLConnection.HTTP_FORBIDDEN) {
                val apiError = fromJson(result)
                error<T>(
                    apiError.message.toString(), Throwable(apiError.message.toString()),
                    Resource.Status.FORBIDDEN
                ).apply { error = apiError }
            }
            else if (result.raw().code == HttpURLConnection.HTTP_NOT_MODIFIED) {
                error<T>(
                    "Not modified", Throwable("Not modified"), Resource.Status.NOT_MODIFIED
                )
            }
            else {
                // Any other code, such as 500 or 502, lands here with status ERROR.
                val apiError = fromJson(result)
                error<T>(
                    apiError.message.toString(), Throwable(apiError.message.toString()),
                    Resource.Status.ERROR
                ).apply { error = apiError }
            }
        } catch (e: ProtocolException) {
            // A ProtocolException whose message mentions HTTP 204 becomes NO_CONTENT with code
            // 204. Other protocol errors become ERROR with code 500.
            if (e.message!!.contains("HTTP 204"))
                error<T>(
                    e.message ?: e.toString(), e, Resource.Status.NO_CONTENT
                ).apply {
                    error = ApiError(HttpURLConnection.HTTP_NO_CONTENT,"","",e.message?:e.toString(),e.message?:e.toString())
                }
            else
                error<T>(
                    e.message ?: e.toString(), e, Resource.Status.ERROR
                ).apply {
                    error = ApiError(HttpURLConnection.HTTP_INTERNAL_ERROR,"","",e.message?:e.toString(),e.message?:e.toString())
                }
        } catch (ex: Exception) {
            // Other exceptions are logged and become ERROR with an ApiError of code 500 that holds
            // the exception message.
            Logger.errorThrowable(ex)
            error<T>(ex.message ?: ex.toString(), ex, Resource.Status.ERROR).apply {
                error = ApiError(HttpURLConnection.HTTP_INTERNAL_ERROR,"","",ex.message?:ex.toString(),ex.message?:ex.toString())
            }
        }
    }

    /**
     * Builds a failure Resource with null data and the given message. Callers attach the ApiError
     * afterwards with apply.
     */
    private fun <T> error(message: String, e: Throwable, status: Resource.Status): Resource<T> {
        return Resource(status, null, message)
    }

    private fun fromJson(result: Response<*>): ApiError {
        return try {
            // If the error body is missing, is not valid JSON or parses to null, the catch returns
            // an ApiError with the HTTP status code and the exception text instead.
            gson.fromJson((result.errorBody() as ResponseBody).string(), ApiError::class.java)!!
        } catch (ex: Exception) {
            ex.message
            ApiError(result.raw().code,"","",ex.message.toString(),ex.message?:ex.toString())
        }
    }
}
