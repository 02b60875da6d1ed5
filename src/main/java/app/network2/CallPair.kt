/*
 * Holds a request together with the HTTP response it produced.
 */
package app.network2

import okhttp3.Response
import app.http.HttpRequest

class CallPair(val request: HttpRequest, val response: Response) {

  class TimedRequest(time: Long, request: HttpRequest)
}
