package com.talrevex.gallery.database.roomdao

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.room.RoomSettings
import app.face.dao.AiFaceCommands
import app.face.dao.AiPeopleStore
import app.face.dao.FileOperationDao
import app.face.dao.FolderDao
import app.face.dao.ItemDao
import app.face.dao.PeopleLabelDao
import app.face.dao.SettingQuery
import dao.AiPeoplesDao2

/**
 * The app's Room database (schema version 5, built by [MainRoomDatabase_Impl]). The getter names
 * are the ones the callers use: each returns the DAO of the table its type names.
 */
abstract class MainRoomDatabase : RoomDatabase() {
    abstract fun getFavouriteDao(): PeopleLabelDao

    abstract fun getSelectRoomDao(): AiPeopleStore

    abstract fun getAiPeoplesDao(): AiFaceCommands

    abstract fun getAiPeoplesBindDao(): ItemDao

    abstract fun getAiPeoplesDao2(): AiPeoplesDao2

    abstract fun getRoomItemsDao(): FileOperationDao

    abstract fun getSettingDao(): FolderDao

    abstract fun getItemsDao(): SettingQuery

    /** The settings row (id 1) that the code reads and updates exists once the file is open. */
    private object SettingsRowCallback : Callback() {
        override fun onOpen(db: SupportSQLiteDatabase) {
            val defaults = RoomSettings(SETTINGS_ID, false, "", "", null, 8, null)
            db.execSQL(
                "INSERT OR IGNORE INTO tableSetting (id, showHidden, sortOrder, defaultFolder) VALUES (?, ?, ?, ?)",
                arrayOf<Any>(defaults.id, 0, defaults.sortOrder, defaults.defaultFolder)
            )
        }
    }

    companion object {
        private const val SETTINGS_ID = 1L

        @Volatile
        private var instance: MainRoomDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): MainRoomDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, MainRoomDatabase::class.java, "gallery_database")
                    .addCallback(SettingsRowCallback)
                    .build()
                    .also { instance = it }
            }
    }
}
