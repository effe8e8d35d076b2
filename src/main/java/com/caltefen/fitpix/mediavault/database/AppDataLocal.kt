/*
 * Room database of eight entity tables at schema version 5, exposing one DAO. Callers reach it
 * through a lazily built, process-wide singleton. getInstance builds it on first use, and
 * setInstance can replace or clear it.
 */
package com.caltefen.fitpix.mediavault.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.caltefen.fitpix.mediavault.App
import com.caltefen.fitpix.mediavault.database.dao.DaoInterface
import com.caltefen.fitpix.mediavault.database.entity.BrowserModel
import com.caltefen.fitpix.mediavault.database.entity.File
import com.caltefen.fitpix.mediavault.database.entity.Folder
import com.caltefen.fitpix.mediavault.database.entity.Note
import com.caltefen.fitpix.mediavault.database.entity.Question
import com.caltefen.fitpix.mediavault.database.entity.ResultCalculator
import com.caltefen.fitpix.mediavault.database.entity.SortFileHistory
import com.caltefen.fitpix.mediavault.database.entity.TrashHistory

@Database(entities = [Folder::class, File::class,TrashHistory::class,SortFileHistory::class, Note::class, BrowserModel::class, Question::class, ResultCalculator::class], version = 5,exportSchema = false)
abstract class AppDataLocal : RoomDatabase() {

    abstract fun noteDao(): DaoInterface


    companion object {

        /**
         * Volatile so a database written inside the lock is seen by threads reading the field
         * outside it.
         */
        @Volatile
        private var instance: AppDataLocal? = null

        @JvmStatic
        fun getInstance(): AppDataLocal? {
            // The outer check skips locking once built. The inner check stops two threads that
            // both passed it from building twice.
            if (instance == null) {
                synchronized(AppDataLocal::class.java) {
                    // Built from the application context, so no activity is held.
                    if (instance == null) instance = Room.databaseBuilder(App.getInstance().applicationContext,
                        AppDataLocal::class.java, "fitsafe.db")
                        .build()
                }
            }
            // Nullable because setInstance can clear the field, and the next getInstance then
            // builds a new database.
            return instance
        }

        @JvmStatic
        fun setInstance(mInstance: AppDataLocal?) {
            instance = mInstance
        }

    }
}
