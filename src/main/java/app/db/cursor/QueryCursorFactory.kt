/*
 * For each new cursor, hands the query, wrapped in h_2, to q on the constructor's d_2, then
 * returns a plain SQLiteCursor.
 */
package app.db.cursor

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import app.coroutines.h_2
import g3.d_2

// передаёт SQLiteQuery запросу при создании курсора
class QueryCursorFactory(private val query: d_2) : SQLiteDatabase.CursorFactory{
    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor {
        // query!! throws when the query argument is null, before any cursor is built.
        this.query.q(h_2(query!!))
        return SQLiteCursor(masterQuery, editTable, query)
    }

}
