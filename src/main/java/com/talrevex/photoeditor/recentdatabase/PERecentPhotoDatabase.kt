/*
 * SQLite store of saved image uris, reached through one process-wide instance. The table holds one
 * row per uri. add replaces the existing row when a uri is saved again, and recentPhotos reads the
 * rows back newest first.
 */
package com.talrevex.photoeditor.recentdatabase

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import app.adapters.RecentPhotoItem

/** The editor's recent edits: the uri of each image it saved, newest first. */
class PERecentPhotoDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, "pe_recent_photos.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // The UNIQUE uri column is what makes CONFLICT_REPLACE in add delete the old row and
        // insert a new one, with a new id and saved_at.
        db.execSQL("CREATE TABLE recent_photo (id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT NOT NULL UNIQUE, saved_at INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Records a saved image; saving the same uri again moves it to the top. */
    fun add(uri: Uri) {
        val values = ContentValues().apply {
            put("uri", uri.toString())
            put("saved_at", System.currentTimeMillis())
        }
        writableDatabase.insertWithOnConflict("recent_photo", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun recentPhotos(): List<RecentPhotoItem> =
        readableDatabase.query("recent_photo", arrayOf("id", "uri"), null, null, null, null, "saved_at DESC, id DESC").use { cursor ->
            generateSequence { if (cursor.moveToNext()) RecentPhotoItem(cursor.getLong(0), Uri.parse(cursor.getString(1))) else null }.toList()
        }

    companion object {
        @Volatile
        private var instance: PERecentPhotoDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): PERecentPhotoDatabase =
            instance ?: synchronized(this) {
                // The second null check, made inside the lock, stops two threads that both saw
                // null from creating two helpers. The application context is kept rather than the
                // caller's context.
                instance ?: PERecentPhotoDatabase(context.applicationContext).also { instance = it }
            }
    }
}
