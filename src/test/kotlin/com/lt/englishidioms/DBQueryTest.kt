/*
 * Checks DBQuery against the bundled database. It covers paging, favorites, the category, letter
 * and type filters, quiz categories, text search, the daily idiom and the trimming of stray
 * spaces. Every test relies on fixed counts and ids from that data, so changing the shipped rows
 * means updating these numbers. The favorite tests set a flag and clear it again. The last test
 * writes to the database directly before calling the cleanup.
 */
package com.lt.englishidioms

import android.content.ContentValues
import com.lt.englishidioms.common.helper.DBQuery
import com.lt.englishidioms.common.helper.SqlHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** DBQuery on the shipped assets/EnglishIdioms_1.db. */
@RunWith(RobolectricTestRunner::class)
class DBQueryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own DBQuery over the same
     * database.
     */
    private val db = DBQuery(context)

    @Test
    fun pagesFollowOnWithoutGapOrRepeat() {
        // Offsets 0, 20 and 40 with pages of up to 20 rows: 45 idioms give 20, 20 and 5.
        val idioms = (0..40 step 20).map { db.getListIdioms(it) }
        assertEquals(listOf(20, 20, 5), idioms.map { it.size })
        // Joined in page order, the ids run 1 to 45, so pages neither skip nor repeat a row.
        assertEquals((1..45).toList(), idioms.flatten().map { it.IID })

        val proverbs = db.getListProverbs(0) + db.getListProverbs(20)
        // 25 proverbs over two pages: 20 then 5.
        assertEquals((1..25).toList(), proverbs.map { it.PVID })

        val deck = db.getListVerbs(0) + db.getListVerbs(20)
        // 37 verbs over two pages: 20 then 17.
        assertEquals((1..37).toList(), deck.map { it.verbID })
        // The card deck opened on a verb starts at that verb's index in the deck.
        assertEquals(deck.indexOfFirst { it.verbID == 23 }, db.getVerbPosition(23))

        // Type 1 is ids 13 to 37, and type 0 is ids 1 to 12 (checked below), so the two types
        // split the 37 verbs.
        val phrasal = db.getListVerbsByType(1, 0) + db.getListVerbsByType(1, 20)
        assertEquals((13..37).toList(), phrasal.map { it.verbID })
    }

    @Test
    fun favouriteIsReadBackThenCleared() {
        // Idiom 7 must come back as the only favorite, so the test needs a database with none
        // starred.
        db.setFavoriteIdiom(7, 1)
        assertEquals(listOf(7), db.getListIdiomsFavorite().map { it.IID })
        // The flag also shows in the plain page query, not only in the favorites list.
        assertEquals(1, db.getListIdioms(0).first { it.IID == 7 }.favorite)
        db.setFavoriteIdiom(7, 0)
        assertTrue(db.getListIdiomsFavorite().isEmpty())

        db.setFavoriteProverbs(21, 1)
        assertEquals(listOf(21), db.getListProverbsFavorite().map { it.PVID })
        db.setFavoriteProverbs(21, 0)
        assertTrue(db.getListProverbsFavorite().isEmpty())

        db.setFavoriteVerbs(30, 1)
        assertEquals(listOf(30), db.getListVerbsFavorite().map { it.verbID })
        db.setFavoriteVerbs(30, 0)
        assertTrue(db.getListVerbsFavorite().isEmpty())

        db.setFavoriteSlang(6, 1)
        assertEquals(listOf(6), db.getListSlangsFavorite().map { it.slangID })
        db.setFavoriteSlang(6, 0)
        assertTrue(db.getListSlangsFavorite().isEmpty())
    }

    @Test
    fun categoryLetterAndTypeReturnOnlyTheirRows() {
        // Category 4 holds 10 idioms and none from another category.
        val weather = db.getListIdiomsWithCat(4)
        assertEquals(10, weather.size)
        assertTrue(weather.all { it.catID == 4 })
        // Five idiom categories in all.
        assertEquals(5, db.getCategoryIdioms().size)

        // Letter "C" gives 8 idioms, each starting with C; offset 20 lies past them and returns
        // nothing.
        val c = db.getListIdiomsAlphabet("C", 0)
        assertEquals(8, c.size)
        assertTrue(c.all { it.idiom.startsWith("C") })
        assertTrue(db.getListIdiomsAlphabet("C", 20).isEmpty())

        assertEquals((1..12).toList(), db.getListVerbsByType(0, 0).map { it.verbID })

        // Idiom quizzes use categories 1 and 2, and phrasal quizzes use 3 and 4.
        val idiomQuiz = db.getQuizzIdiomCategory().map { it.catID }
        val phrasalQuiz = db.getQuizzPhrasalCategory().map { it.catID }
        assertEquals(listOf(1, 2), idiomQuiz)
        assertEquals(listOf(3, 4), phrasalQuiz)
        for (cat in idiomQuiz + phrasalQuiz) {
            val quizzes = db.getListQuizzByCategory(cat)
            assertTrue(quizzes.size >= 3)
            // The answer is stored as text, so it must equal the text of one of the four options.
            assertTrue(quizzes.all { it.answer in listOf(it.optionOne, it.optionTwo, it.optionThree, it.optionFor) })
        }
    }

    @Test
    fun searchFindsPartOfTextAndNothingForUnknownText() {
        // "cucumb" matches part of a word, so search works on substrings, not whole words.
        assertEquals(listOf("Cool as a cucumber"), db.searchListIdioms("cucumb").map { it.idiom })
        assertTrue(db.searchListIdioms("zebra").isEmpty())
        // Two proverbs contain "Rome", returned as 16 then 23.
        assertEquals(listOf(16, 23), db.searchListProverbs("Rome").map { it.PVID })
        assertTrue(db.searchListProverbs("zebra").isEmpty())
        // Three verbs contain "look", in this order.
        assertEquals(listOf("look after", "look forward to", "look up"), db.searchListVerbs("look").map { it.verb })
        assertTrue(db.searchListVerbs("zebra").isEmpty())
    }

    @Test
    fun dailyIdiomWrapsRoundAfterTheLast() {
        // Ids map straight through up to the last idiom, 45.
        assertEquals(1, db.getIdiomPush(1)!!.IID)
        assertEquals(45, db.getIdiomPush(45)!!.IID)
        // 46 is one past the last and wraps to idiom 1.
        assertEquals(1, db.getIdiomPush(46)!!.IID)
    }

    @Test
    fun updateWrongDataTrimsStraySpacesSoTheLetterFindsTheIdiom() {
        val raw = SqlHelper(context).openDataBase()
        // Pads idiom 19 with spaces. With a leading space it no longer starts with "D", so only
        // idiom 20 is found.
        raw.update("idioms", ContentValues().apply { put("idiom", "  Dark horse ") }, "IID = ?", arrayOf("19"))
        raw.close()
        assertEquals(listOf(20), db.getListIdiomsAlphabet("D", 0).map { it.IID })

        // After trimming, idiom 19 starts with "D" again and is listed before "Down to the wire".
        db.updateWrongData()
        assertEquals(listOf("Dark horse", "Down to the wire"), db.getListIdiomsAlphabet("D", 0).map { it.idiom })
    }
}
