/*
 * Runs tasks one at a time: execute queues a wrapper whose finally calls runNext, which hands the
 * next queued task to the executor. The queue and the active slot are only touched under lock.
 */
package app.coroutines

import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs submitted tasks one after another, in submission order, on the given executor.
 */
internal class SerialExecutor : Executor {

    private val executor: Executor
    private val tasks: ArrayDeque<Runnable>
    private var active: Runnable? = null
    private val lock = Any()

    constructor(executor: Executor) {
        this.executor = executor
        tasks = ArrayDeque<Runnable>()
    }

    fun runNext() {
        synchronized(lock) {
            active = tasks.poll()
            active?.let { executor.execute(it) }
        }
    }

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.offer(
                Runnable {
                    try {
                        command.run()
                    } finally {
                        // Because this runs in finally, the chain continues even when the command
                        // throws.
                        runNext()
                    }
                }
            )
            // A new drain starts only when idle; otherwise the running wrapper's finally picks
            // this task up.
            if (active == null) {
                runNext()
            }
        }
    }
}
