/*
 * Groups several small callbacks in one class whose three untyped arguments are cast according to
 * the entry point called and, for apply, according to `type`. In apply, type 3 runs a statement
 * and a query on a SQLite database and then deletes events with 16 or more attempts. Type 4 reads
 * event rows from a cursor into a list. Every other type turns dropped-event rows into a metrics
 * object. b runs a Runnable or cancels an operation and runs a fallback, execute passes an event
 * to a scheduler, and onMenuItemClick forwards a board menu click.
 */
package app.transport.store

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.MenuItem
import com.app.shtab.ui.main.tasks.adapters.BoardItemAdapter
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import app.binding.BoardColumnModel
import app.model.status.Subtask
import java.util.Collections

// One callback class for several purposes; `type` selects which one an instance performs.
class EventStoreCallback(
    @JvmField val type: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?
) : v1.d_2.a_2, m.l0_2.a_2, ea.a_2.a_3<Any?>, da.n_2.a_2<Any?, Any?> {

    /**
     * Each branch casts its arguments and o first, so arguments of the wrong type throw
     * ClassCastException before any database work. Types 3 and 4 return null.
     */
    override fun apply(o: Any?): Any? {
        when (type) {
            3 -> {
                val store = arg1 as da.n_2
                val statement = arg2 as String
                val query = arg3 as String
                val database = o as SQLiteDatabase
                // Runs the caller's statement first, then passes the query's cursor to da.n_2.G
                // together with a da.l_2 built from the store.
                database.compileStatement(statement).execute()
                da.n_2.G(database.rawQuery(query, null), da.l_2(store, 1))
                // The deletion comes after the query, so the query still sees rows with
                // num_attempts of 16 or more. A row at 15 stays and one at 16 is removed.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }

            4 -> {
                val store = arg1 as da.n_2
                val events = arg2 as MutableList<Any?>
                val transportContext = arg3 as w9.n_2
                val cursor = o as Cursor
                // Columns are read by position, so the producing query must return them in this
                // order: id at 0, transport name at 1, two longs at 2 and 3, encoding at 4, inline
                // bytes at 5, an int at 6, the inline flag at 7, then the optional columns 8 to
                // 11.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    // Any nonzero value in column 7 means the payload bytes are in column 5 of
                    // this row.
                    val inlinePayload = cursor.getInt(7) != 0
                    val builder = w9.b_2.a_2()
                    builder.f = HashMap()
                    // A null transport name stops the loop with NullPointerException, and rows
                    // added to events before it stay there.
                    val transportName = cursor.getString(1) ?: throw NullPointerException("Null transportName")
                    builder.a = transportName
                    builder.d = cursor.getLong(2)
                    builder.e = cursor.getLong(3)
                    if (inlinePayload) {
                        val encodingName = cursor.getString(4)
                        // When the encoding column is null, da.n_2.f is used in place of a value
                        // built from the name.
                        builder.c(
                            w9.h_2(
                                if (encodingName == null) da.n_2.f else t9.c_2(encodingName),
                                cursor.getBlob(5)
                            )
                        )
                    } else {
                        // The payload is stored in chunks in a separate table
                        val encodingName = cursor.getString(4)
                        // The event_payloads rows for this id come back ordered by sequence_num,
                        // so da.n_2.G receives them in sequence order. Its result is cast to
                        // ByteArray.
                        builder.c(
                            w9.h_2(
                                if (encodingName == null) da.n_2.f else t9.c_2(encodingName),
                                da.n_2.G(
                                    store.y().query(
                                        "event_payloads", arrayOf("bytes"), "event_id = ?",
                                        arrayOf(id.toString()), null, null, "sequence_num"
                                    ), ad.j_2(5)
                                ) as ByteArray
                            )
                        )
                    }
                    // Columns 6 and 8 to 11 are optional, and each builder field is set only when
                    // its column is not SQL NULL.
                    if (!cursor.isNull(6)) {
                        builder.b_4 = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        builder.g = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        builder.h = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        builder.i = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        builder.j = cursor.getBlob(11)
                    }
                    // Each row adds one entry that pairs its id and the shared transport context
                    // with the built event, in cursor order.
                    val event = builder.b()
                    events.add(da.b_2(id, transportContext, event))
                }
                return null
            }

            else -> {
                // This branch handles every type other than 3 and 4, including the 0 that the
                // secondary constructor sets.
                val store = arg1 as da.n_2
                val droppedBySource = arg2 as MutableMap<Any?, Any?>
                val metricsBuilder = arg3 as z9.a_2.a_3
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    // Maps the stored int back to a Reason by comparing it with each constant's
                    // b() value. A code that matches none of them is logged and treated as
                    // REASON_UNKNOWN, so processing continues.
                    val reason = when (reasonCode) {
                        LogEventDropped.Reason.REASON_UNKNOWN.b() -> LogEventDropped.Reason.REASON_UNKNOWN
                        LogEventDropped.Reason.MESSAGE_TOO_OLD.b() -> LogEventDropped.Reason.MESSAGE_TOO_OLD
                        LogEventDropped.Reason.CACHE_FULL.b() -> LogEventDropped.Reason.CACHE_FULL
                        LogEventDropped.Reason.PAYLOAD_TOO_BIG.b() -> LogEventDropped.Reason.PAYLOAD_TOO_BIG
                        LogEventDropped.Reason.MAX_RETRIES_REACHED.b() -> LogEventDropped.Reason.MAX_RETRIES_REACHED
                        LogEventDropped.Reason.INVALID_PAYLOD.b() -> LogEventDropped.Reason.INVALID_PAYLOD
                        LogEventDropped.Reason.SERVER_ERROR.b() -> LogEventDropped.Reason.SERVER_ERROR
                        else -> {
                            aa.a_2.a(
                                reasonCode, "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN"
                            )
                            LogEventDropped.Reason.REASON_UNKNOWN
                        }
                    }
                    val droppedCount = cursor.getLong(2)
                    // Groups rows by log source: the first row for a source creates its list and
                    // later rows append to it.
                    if (!droppedBySource.containsKey(logSource)) {
                        droppedBySource[logSource] = ArrayList<Any?>()
                    }
                    val dropped = droppedBySource[logSource] as MutableList<Any?>
                    val droppedBuilder = LogEventDropped.a_2()
                    droppedBuilder.b = reason
                    droppedBuilder.a = droppedCount
                    dropped.add(LogEventDropped(droppedBuilder.a, droppedBuilder.b))
                }
                // Walks every entry in the map, including any it held before this call, and adds
                // one record per source to metricsBuilder.b. Each record's list is an unmodifiable
                // view still backed by the map's list.
                for (entry in droppedBySource.entries) {
                    val sourceBuilder = z9.c_2.a_2()
                    sourceBuilder.a = entry.key as String
                    sourceBuilder.b = entry.value as List<LogEventDropped>
                    val sourceMetrics = z9.c_2(sourceBuilder.a, Collections.unmodifiableList(sourceBuilder.b))
                    metricsBuilder.b.add(sourceMetrics)
                }
                // The current time from store.b.a() goes to da.m_2, which da.n_2.G applies to the
                // global_log_event_state cursor to produce the window.
                val now = store.b.a()
                val database = store.y()
                database.beginTransaction()
                val window: z9.e_2
                try {
                    window = da.n_2.G(
                        database.rawQuery(
                            "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            arrayOf<String>()
                        ), da.m_2(now)
                    ) as z9.e_2
                    // The transaction is marked successful only if the query and the cast both
                    // succeed. Otherwise endTransaction in finally rolls it back and the exception
                    // propagates.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                metricsBuilder.a = window
                val pageCount = store.y().compileStatement("PRAGMA page_count").simpleQueryForLong()
                // Size in bytes is page_size times page_count. For example, 4096-byte pages times
                // 250 pages gives 1,024,000 bytes.
                val cacheSize = store.y().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val maxCacheSize = da.e_2.a.b
                val storageMetrics = z9.d_2(cacheSize, maxCacheSize)
                metricsBuilder.c = z9.b_2(storageMetrics)
                metricsBuilder.d = store.e.get()
                // Builds the result from the builder's four parts, with the source list wrapped as
                // an unmodifiable view.
                return z9.a_2(
                    metricsBuilder.a, Collections.unmodifiableList(metricsBuilder.b),
                    metricsBuilder.c, metricsBuilder.d
                )
            }
        }
    }

    /**
     * When arg1 is null, both operation and fallback must be non-null or !! throws
     * NullPointerException. The secondary constructor always leaves arg1 null, so its instances
     * cancel first and then run the fallback.
     */
    override fun b() {
        val first = arg1 as Runnable?
        val operation = arg3 as CancellableOperation?
        val fallback = arg2 as Runnable?
        if (first == null) {
            operation!!.cancel()
            fallback!!.run()
        } else {
            first.run()
        }
    }

    /**
     * The two scheduler calls run in this order, and an exception from the first skips the second.
     */
    override fun execute(): Any? {
        val scheduler = arg1 as ba.b_2
        val transportContext = arg2 as w9.n_2
        val event = arg3 as w9.i_2
        scheduler.d.u(transportContext, event)
        scheduler.a.b(transportContext, 1)
        return null
    }

    /**
     * A null item throws NullPointerException. Otherwise the item, the task, the column model and
     * the adapter itself go to the adapter's listener.
     */
    override fun onMenuItemClick(item: MenuItem?) {
        val adapter = arg1 as BoardItemAdapter
        val task = arg2 as Subtask
        val binding = arg3 as BoardColumnModel
        adapter.listener.onMenuItemSelected(item!!, task, binding, adapter)
    }

    /**
     * Sets type 0, leaves arg1 null, and stores fallback in arg2 and operation in arg3, matching
     * the casts in b.
     */
    constructor(operation: CancellableOperation, fallback: androidx.fragment.app.d_2) : this(0, null, fallback, operation)
}
