/*
 * A single Runnable that does one of several unrelated jobs, chosen by kind, and uses target,
 * argument and extra as that job's inputs. Each branch casts those fields to the types it expects,
 * so if kind does not match the values passed to the constructor, run fails with
 * ClassCastException. The jobs include starting EmojiCompat loading on an executor, removing a
 * pending fragment operation, sharing a file, forwarding a task to a delegate executor, and
 * handling an intent and then reporting completion.
 */
package app.tasks

import android.app.Activity
import android.content.Intent
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.fragment.app.SpecialEffectsController
import com.app.shtab.utils.shareImage
import com.google.firebase.crashlytics.internal.common.Utils
import concurrent.DelegatingExecutor
import concurrent.DelegatingFuture
import logging.BaseDebugTree
import service.IntentHandlingService
import sqlite.SqlQuery
import tasks.TaskCompletion
import wrappers.CompletingRunnable
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

class TaskRunnable : Runnable {

    /**
     * Selects the branch in run: 0 to 5 are specific jobs, and any other value is treated as
     * intent handling.
     */
    @JvmField
    val kind: Int
    @JvmField
    val target: Any?
    @JvmField
    val argument: Any?
    @JvmField
    val extra: Any?

    constructor(kind: Int, target: Any?, argument: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.extra = extra
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val loader = target as EmojiCompatInitializer.c_2
                val callback = argument as androidx.emoji2.text.d_2.i_2
                val executor = extra as ThreadPoolExecutor

                try {
                    val config = androidx.emoji2.text.a_2.a(loader.a)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val metadataLoader = config.a as androidx.emoji2.text.g.b_2
                    // The executor is stored on the metadata loader inside a synchronized block
                    // before loading starts on the next line.
                    synchronized(metadataLoader.d) { metadataLoader.f = executor }
                    config.a.a(androidx.emoji2.text.e_2(callback, executor))
                } catch (th: Throwable) {
                    callback.a(th)
                    executor.shutdown()
                }
            }
            1 -> {
                val list = this.target as MutableList<Any?>
                val operation = argument as SpecialEffectsController.Operation
                // The contains check makes this a no-op when the operation is already gone, so the
                // follow-up call runs at most once per removal.
                if (list.contains(operation)) {
                    list.remove(operation)
                    androidx.fragment.app.g.m(operation)
                }
            }
            2 -> {
                val query = argument as SqlQuery
                query.getSql()
                throw NullPointerException()
            }
            3 -> {
                val file = this.target as File
                val context = argument as Activity
                val str = extra as String?
                try {
                    // Sharing failures are logged, not rethrown, so the thread running this keeps
                    // going.
                    shareImage(file, context, str)
                } catch (exception: Exception) {
                    BaseDebugTree.forest.errorThrowable(exception)
                }
            }
            4 -> {
                val executorService = this.target as DelegatingExecutor
                val task = argument as Runnable
                val completer = extra as DelegatingFuture.Completer
                // The task is wrapped together with its completer before it is handed to the
                // delegate executor.
                executorService.delegate.execute(CompletingRunnable(task, completer))
            }
            5 -> Utils.e(
                this.target as Callable<*>,
                argument as Executor,
                extra as TaskCompletion
            )
            else -> {
                val service = this.target as IntentHandlingService
                val intent = argument as Intent
                val completion = extra as TaskCompletion
                // The finally block sets the result to null even when handleIntent throws, so
                // completion is always resolved; the exception still propagates afterwards.
                try {
                    service.handleIntent(intent)
                } finally {
                    completion.setResult(null)
                }
            }
        }
    }
}
