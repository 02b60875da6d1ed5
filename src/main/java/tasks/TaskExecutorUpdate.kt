/*
 * Update payload that carries only the finished flag, which is null when omitted.
 */
package tasks

data class TaskExecutorUpdate(val finished: Boolean? = null)
