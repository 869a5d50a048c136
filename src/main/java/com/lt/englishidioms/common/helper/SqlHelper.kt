package com.lt.englishidioms.common.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.io.FileOutputStream
import java.io.IOException

class SqlHelper(var mContext: Context) {
    val DB_NAME = "EnglishIdioms_1.db"

    // Copies the bundled database from assets on first use and returns its path
    fun copyDB(): String {
        // getDatabasePath gives the app's databases location; the file may not exist yet.
        val dbFile = mContext.getDatabasePath(DB_NAME)
        // The copy runs only when the file is absent, so an existing database and its changes are
        // never overwritten.
        if (!dbFile.exists()) {
            // The databases directory can be missing on a fresh install, and opening the output
            // stream would fail without it.
            dbFile.parentFile?.mkdirs()
            try {
                mContext.assets.open(DB_NAME).use { myInput ->
                    val outFileName = dbFile.path
                    FileOutputStream(outFileName).use { myOutput ->
                        val buffer = ByteArray(1024)
                        var length: Int
                        // read returns -1 at end of stream, which ends the loop.
                        while (myInput.read(buffer).also { length = it } > 0) {
                            myOutput.write(buffer, 0, length)
                        }
                        myOutput.flush()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // A partial file would pass the exists() check above: delete it so the next call copies again.
                dbFile.delete()
            }
        }
        return dbFile.path
    }

    fun openDataBase(): SQLiteDatabase {
        return SQLiteDatabase.openDatabase(copyDB(), null, SQLiteDatabase.OPEN_READWRITE)
    }
}
