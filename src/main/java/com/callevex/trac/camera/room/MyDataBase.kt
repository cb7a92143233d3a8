/*
 * Declares the Room database over three entity tables at schema version 8 and hands out one lazily
 * built instance per process. getDatabase builds it once with the application context, so a
 * caller's Activity is not retained. It registers migrations that add VideoDownloadTable columns
 * step by step, and Room chains them, so a version 5 file runs 5→6, 6→7 and then 7→8 when opened.
 * Queries are allowed on the main thread.
 */
package com.callevex.trac.camera.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.callevex.trac.camera.room.table.CameraWifiInfoTable
import com.callevex.trac.camera.room.table.OrgTeamInfoTable
import com.callevex.trac.camera.room.table.VideoDownloadTable

import app.download.db.CameraWifiInfoDao
import app.download.db.OrgTeamInfoDao
import app.download.db.VideoDownloadDao

@Database(entities = [OrgTeamInfoTable::class, VideoDownloadTable::class, CameraWifiInfoTable::class], version = 8)
abstract class MyDataBase:RoomDatabase(){
    abstract fun getVideoDownloadDao(): VideoDownloadDao
    abstract fun getCameraWifiInfoDao(): CameraWifiInfoDao
    abstract fun orgTeamInfoDao(): OrgTeamInfoDao

    companion object{
        private var instance :MyDataBase ? = null

        /**
         * The lock on the companion means that concurrent first calls still create only one
         * instance.
         */
        @Synchronized
        fun getDatabase(context: Context): MyDataBase {
            if (instance == null) {
                val migration5To6=Migration5To6()
                val migration6To7=Migration6To7()
                val migration7To8=Migration7To8()
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    MyDataBase::class.java,
                    "play_trac_db").allowMainThreadQueries().addMigrations(migration5To6,migration6To7,migration7To8).build()
            }
            return instance!!
        }

        class Migration5To6 :Migration(5,6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Columns added by ALTER TABLE carry no NOT NULL constraint, so existing rows read
                // these new fields as null.
                database.execSQL("ALTER TABLE VideoDownloadTable ADD COLUMN videoCategory INTEGER")
                database.execSQL("ALTER TABLE VideoDownloadTable ADD COLUMN secondLevel INTEGER")
            }

        }

        class Migration6To7 :Migration(6,7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE VideoDownloadTable ADD COLUMN videoCover TEXT")
            }
        }

        class Migration7To8 :Migration(7,8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This step must exist for version 7 files, because Room needs an unbroken chain
                // of migrations up to version 8.
                database.execSQL("ALTER TABLE VideoDownloadTable ADD COLUMN downloadOriginUrl TEXT")
            }
        }
    }
}
