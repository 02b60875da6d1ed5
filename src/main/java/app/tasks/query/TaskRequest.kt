/*
 * Pairs a request URL with its query parameters as strings.
 */
package app.tasks.query

class TaskRequest(val url: String, val params: Map<String, String>)
