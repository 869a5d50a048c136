/*
 * Keeps the app's settings and two counters in one private SharedPreferences file opened in init,
 * mostly as plain save and get pairs per key. getNumberClick and getIdiomPush change state when
 * read: each loads a stored int that starts at 1 and writes back the next value. The target
 * language is stored as Gson JSON with a fixed fallback. Writes use apply(), which updates the
 * in-memory values at once and saves to disk later.
 */
package com.lt.englishidioms.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.lt.englishidioms.model.Language

class MySharePreference(private val mContext: Context) {
    private var mInstance: MySharePreference? = null
    private val SHARED_NAME = "Full_English_Idiom_2018"
    private val COPY_DB = "COPY_DB"
    private val NUMBER_CLICK = "NUMBER_CLICK"
    private val IDIOM_POSITION_NOTIFICATION = "IDIOM_POSITION_NOTIFICATION"
    private val LANGUAGE_TARGET = "Language_Target"
    private val LANG_SPEAK = "LANG_SPEAK"
    private val SOUND = "SOUND"
    private val DART = "DART"
    private val PUSH_TIME = "PUSH_TIME"
    private val sharePref: SharedPreferences

    /**
     * mInstance is an instance field, so the cached object belongs to this MySharePreference only;
     * both objects read the same preferences file.
     */
    @Synchronized
    fun getInstance(): MySharePreference {
        if (mInstance == null) {
            mInstance = MySharePreference(mContext)
        }
        return mInstance!!
    }

    fun resetNumberClick() {
        sharePref.edit().putInt(NUMBER_CLICK, 1).apply()
    }

    /**
     * Returns the incremented value: an absent or stored 1 is written as 2, and the re-read sees 2
     * because apply() updates memory before it returns.
     */
    fun getNumberClick(): Int {
        val number_click = sharePref.getInt(NUMBER_CLICK, 1)
        sharePref.edit().putInt(NUMBER_CLICK, number_click + 1).apply()
        return sharePref.getInt(NUMBER_CLICK, number_click)
    }

    /**
     * Reads the same counter as getIdiomPush without advancing it, so right after getIdiomPush
     * returned 1 this gives 2.
     */
    fun getPendingIntentCode(): Int {
        return sharePref.getInt(IDIOM_POSITION_NOTIFICATION, 1)
    }

    /**
     * Returns the value before incrementing: the first call returns 1 and stores 2.
     */
    fun getIdiomPush(): Int {
        val push_idiom = sharePref.getInt(IDIOM_POSITION_NOTIFICATION, 1)
        AppLog.log("IDIOM_PUSH", "$push_idiom")
        sharePref.edit().putInt(IDIOM_POSITION_NOTIFICATION, push_idiom + 1).apply()
        return push_idiom
    }

    fun saveLanguageTarget(translation: Language) {
        val json = Gson().toJson(translation)
        sharePref.edit().putString(LANGUAGE_TARGET, json).apply()
    }

    fun getLanguageTarget(): Language {
        val json = sharePref.getString(LANGUAGE_TARGET, "")
        return if (json == "") {
            Language("vi", "Vietnamese", "vn")
        } else {
            Gson().fromJson(json, Language::class.java)
        }
    }

    fun saveCopyDB() {
        sharePref.edit().putBoolean(COPY_DB, true).apply()
    }

    fun checkDB(): Boolean {
        return sharePref.getBoolean(COPY_DB, false)
    }

    fun saveLangSpeak(value: Boolean) {
        sharePref.edit().putBoolean(LANG_SPEAK, value).apply()
    }

    fun getLangSpeak(): Boolean {
        return sharePref.getBoolean(LANG_SPEAK, false)
    }

    fun saveAutoSound(value: Boolean) {
        sharePref.edit().putBoolean(SOUND, value).apply()
    }

    fun getAutoSound(): Boolean {
        return sharePref.getBoolean(SOUND, true)
    }

    fun savePushTime(time: Int) {
        sharePref.edit().putInt(PUSH_TIME, time).apply()
    }

    fun getPushTime(): Int {
        return sharePref.getInt(PUSH_TIME, 6)
    }

    fun saveDART(dart: Boolean) {
        sharePref.edit().putBoolean(DART, dart).apply()
    }

    fun getDART(): Boolean {
        return sharePref.getBoolean(DART, false)
    }

    init {
        sharePref = mContext.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
    }
}
