/*
 * Feeds ready-made Retrofit responses, or a thrown exception, into the getResult method of an
 * anonymous BaseDataSource built with Gson. It then checks how each HTTP outcome maps to a
 * Resource status, data, message and error code. One test also drives getFlowResultWithRetry with
 * a counter, to show that a 502 leads to a second call.
 */
package com.app.shtab.datasource.api.datasource

import com.app.shtab.domain.Resource
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

// Under Robolectric, as Dispatchers.IO touches android.os.Build (through kotlin.random) on first use.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseDataSourceTest {
    private val source = object : BaseDataSource(Gson()) {}

    /**
     * The response is passed as a lambda, so a throw inside it happens within getResult. The
     * IOException case relies on this.
     */
    private fun <T : Any> result(response: () -> Response<T>) = runBlocking { source.getResult { response() } }

    /**
     * Builds an error response whose raw body is exactly the given text, JSON or not.
     */
    private fun error(code: Int, body: String) = Response.error<String>(code, body.toResponseBody())

    @Test
    fun `successful answers`() {
        // A 201 maps to SUCCESS, not CREATED. A 204 with a null body maps to NO_CONTENT.
        assertEquals(Resource(Resource.Status.SUCCESS, "ok", null), result { Response.success(201, "\"ok\"") })
        assertEquals(Resource.Status.NO_CONTENT, result { Response.success(204, null as String?) }.status)
    }

    @Test
    fun `error answers map to their status and message`() {
        val badRequest = result { error(400, """{"code":400,"message":"The task name is required."}""") }
        assertEquals(Resource.Status.BAD_REQUEST, badRequest.status)
        assertEquals("The task name is required.", badRequest.message)

        val notFound = result { error(404, "<html/>") }
        // A 404 with a non-JSON body gets the fixed message "Page not found" but keeps code 404 in
        // its error.
        assertEquals(Resource(Resource.Status.NOT_FOUND, null, "Page not found"), notFound)
        assertEquals(404, notFound.error?.code)
        assertEquals(Resource.Status.NOT_ALLOWED, result { error(405, "") }.status)

        val unauthorized = result { error(401, """{"message":"Invalid token."}""") }
        // A 401 always carries the message "UNAUTHORIZED" and no error object, whatever its body
        // says.
        assertEquals(Resource(Resource.Status.UNAUTHORIZED, null, "UNAUTHORIZED"), unauthorized)
        assertNull(unauthorized.error)

        // A body that is not JSON keeps the HTTP code.
        assertEquals(500, result { error(500, "Internal error") }.error?.code)
        assertEquals(Resource.Status.ERROR, result<String> { throw IOException("offline") }.status)
    }

    @Test
    fun `a 502 is asked again`() = runBlocking {
        var calls = 0
        // The first call answers 502 and every later call succeeds. A first emission of SUCCESS
        // together with calls == 2 shows the retry happened before anything was emitted.
        val flow = source.getFlowResultWithRetry {
            if (++calls == 1) error(502, "<html>Bad gateway</html>") else Response.success("ok")
        }

        assertEquals(Resource.Status.SUCCESS, flow.first().status)
        assertEquals(2, calls)
    }
}
