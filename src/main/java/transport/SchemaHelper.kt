/*
 * Opens version 1 of events.db through SQLiteOpenHelper. The helper calls onCreate only for a new
 * database, which creates the events table with an autoincrement id, a payload blob, and
 * wall-clock and uptime timestamps in milliseconds.
 */
package transport

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Opens the events database, creating its events table on first use. */
class SchemaHelper(context: Context) : SQLiteOpenHelper(context, "events.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, payload BLOB, timestamp_ms INTEGER, uptime_ms INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
