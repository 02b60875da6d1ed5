/*
 * Failed ApiOutcome variant that keeps its throwable as finalException.
 */
package app.result

class FailureResult<T>(val finalException: Throwable) : ApiOutcome<T>()
