/*
 * Adapts a Kotlin lambda to SQLiteDatabase.CursorFactory by handing newCursor's four arguments
 * straight to the callback.
 */
package app.db.cursor

import android.database.Cursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

class FunctionCursorFactory(
    private val callback: (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> Any?
) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor {
        // A callback result that is not a Cursor, including null, makes this cast throw.
        return callback(db, masterQuery, editTable, query) as Cursor
    }

}
