package com.lt.englishidioms.common.helper

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.lt.englishidioms.model.Categories
import com.lt.englishidioms.model.Idioms
import com.lt.englishidioms.model.Proverbs
import com.lt.englishidioms.model.Quizzes
import com.lt.englishidioms.model.QuizzesMenu
import com.lt.englishidioms.model.Slangs
import com.lt.englishidioms.model.Verbs

/** Reads and writes the bundled database; paged calls return PAGE rows from the given offset. */
class DBQuery(private val context: Context) {

    companion object {
        private const val PAGE = 20
        private const val IDIOM_COLS = "IID, idiom, meaning, example, catID, favorite"
        private const val VERB_COLS = "verbID, verb, content, favorite"
        private const val PROVERB_COLS = "PVID, proVerb, meanings, favorite"
        private const val SLANG_COLS = "slangID, slang, define, example, etymology, synonyms, favorite"
    }

    /** Trims stray spaces around the entries' texts, which break the first-letter lookup and the sort. */
    fun updateWrongData() {
        val db = SqlHelper(context).openDataBase()
        for ((table, col) in listOf("idioms" to "idiom", "proverbs" to "proVerb", "verbs" to "verb", "slangs" to "slang")) {
            db.execSQL("UPDATE $table SET $col = TRIM($col) WHERE $col != TRIM($col)")
        }
        db.close()
    }

    fun getCategoryIdioms(): ArrayList<Categories> =
        query("SELECT id, catName FROM idiom_categories ORDER BY id") { Categories(it.getInt(0), it.getString(1)) }

    fun getListIdioms(offset: Int): ArrayList<Idioms> =
        query("SELECT $IDIOM_COLS FROM idioms ORDER BY IID LIMIT $PAGE OFFSET ?", offset) { idiom(it) }

    fun getListIdiomsAlphabet(keyword: String, offset: Int): ArrayList<Idioms> =
        query("SELECT $IDIOM_COLS FROM idioms WHERE idiom LIKE ? ORDER BY IID LIMIT $PAGE OFFSET ?", "$keyword%", offset) { idiom(it) }

    fun getListIdiomsWithCat(cat: Int): ArrayList<Idioms> =
        query("SELECT $IDIOM_COLS FROM idioms WHERE catID = ? ORDER BY IID", cat) { idiom(it) }

    fun setFavoriteIdiom(id: Int, value: Int) = setFavorite("idioms", "IID", id, value)

    fun getListIdiomsFavorite(): ArrayList<Idioms> =
        query("SELECT $IDIOM_COLS FROM idioms WHERE favorite = 1 ORDER BY IID") { idiom(it) }

    fun searchListIdioms(value: String): ArrayList<Idioms> =
        query("SELECT $IDIOM_COLS FROM idioms WHERE idiom LIKE ? ORDER BY IID", "%$value%") { idiom(it) }

    /** The position-th idiom (1-based), starting again from the first after the last. */
    fun getIdiomPush(position: Int): Idioms? {
        val count = query("SELECT COUNT(*) FROM idioms") { it.getInt(0) }.first()
        if (count == 0) return null
        val index = (position - 1).mod(count)
        return query("SELECT $IDIOM_COLS FROM idioms ORDER BY IID LIMIT 1 OFFSET ?", index) { idiom(it) }.firstOrNull()
    }

    fun getListProverbs(offset: Int): ArrayList<Proverbs> =
        query("SELECT $PROVERB_COLS FROM proverbs ORDER BY PVID LIMIT $PAGE OFFSET ?", offset) { proverb(it) }

    fun setFavoriteProverbs(id: Int, value: Int) = setFavorite("proverbs", "PVID", id, value)

    fun getListProverbsFavorite(): ArrayList<Proverbs> =
        query("SELECT $PROVERB_COLS FROM proverbs WHERE favorite = 1 ORDER BY PVID") { proverb(it) }

    fun searchListProverbs(value: String): ArrayList<Proverbs> =
        query("SELECT $PROVERB_COLS FROM proverbs WHERE proVerb LIKE ? ORDER BY PVID", "%$value%") { proverb(it) }

    fun getListVerbs(offset: Int): ArrayList<Verbs> =
        query("SELECT $VERB_COLS FROM verbs ORDER BY verbID LIMIT $PAGE OFFSET ?", offset) { verb(it) }

    fun getListVerbsByType(type: Int, offset: Int): ArrayList<Verbs> =
        query("SELECT $VERB_COLS FROM verbs WHERE type = ? ORDER BY verbID LIMIT $PAGE OFFSET ?", type, offset) { verb(it) }

    /** The index of the verb in getListVerbs' order, so the card deck can start on it. */
    fun getVerbPosition(verbID: Int): Int =
        query("SELECT COUNT(*) FROM verbs WHERE verbID < ?", verbID) { it.getInt(0) }.first()

    fun setFavoriteVerbs(id: Int, value: Int) = setFavorite("verbs", "verbID", id, value)

    fun getListVerbsFavorite(): ArrayList<Verbs> =
        query("SELECT $VERB_COLS FROM verbs WHERE favorite = 1 ORDER BY verbID") { verb(it) }

    fun searchListVerbs(value: String): ArrayList<Verbs> =
        query("SELECT $VERB_COLS FROM verbs WHERE verb LIKE ? ORDER BY verbID", "%$value%") { verb(it) }

    fun getListSlangs(): ArrayList<Slangs> =
        query("SELECT $SLANG_COLS FROM slangs ORDER BY slangID") { slang(it) }

    fun setFavoriteSlang(id: Int, value: Int) = setFavorite("slangs", "slangID", id, value)

    fun getListSlangsFavorite(): ArrayList<Slangs> =
        query("SELECT $SLANG_COLS FROM slangs WHERE favorite = 1 ORDER BY slangID") { slang(it) }

    fun getQuizzIdiomCategory(): ArrayList<QuizzesMenu> = quizCategories(0)

    fun getQuizzPhrasalCategory(): ArrayList<QuizzesMenu> = quizCategories(1)

    fun getListQuizzByCategory(cat: Int): ArrayList<Quizzes> =
        query("SELECT quizzID, question, optionOne, optionTwo, optionThree, optionFor, answer FROM quizzes WHERE catID = ? ORDER BY quizzID", cat) {
            Quizzes(it.getInt(0), it.getString(1), it.getString(2), it.getString(3), it.getString(4), it.getString(5), it.getString(6))
        }

    /** Quiz categories of one kind: 0 idioms, 1 phrasal verbs. */
    private fun quizCategories(type: Int): ArrayList<QuizzesMenu> =
        query("SELECT catID, catName FROM quiz_categories WHERE type = ? ORDER BY catID", type) { QuizzesMenu(it.getInt(0), it.getString(1)) }

    private fun setFavorite(table: String, idCol: String, id: Int, value: Int) {
        val db = SqlHelper(context).openDataBase()
        db.update(table, ContentValues().apply { put("favorite", value) }, "$idCol = ?", arrayOf(id.toString()))
        db.close()
    }

    /** Runs a query with its values as arguments and reads every row through [read]. */
    private fun <T> query(sql: String, vararg args: Any, read: (Cursor) -> T): ArrayList<T> {
        val list = ArrayList<T>()
        val db = SqlHelper(context).openDataBase()
        db.rawQuery(sql, args.map { it.toString() }.toTypedArray()).use { c ->
            while (c.moveToNext()) list.add(read(c))
        }
        db.close()
        return list
    }

    private fun idiom(c: Cursor) = Idioms(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4), c.getInt(5))

    private fun proverb(c: Cursor) = Proverbs(c.getInt(0), c.getString(1), c.getString(2), c.getInt(3))

    private fun verb(c: Cursor) = Verbs(c.getInt(0), c.getString(1), c.getString(2), c.getInt(3))

    private fun slang(c: Cursor) = Slangs(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getInt(6))
}
