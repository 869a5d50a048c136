/*
 * Drives the idiom screens and the search screen with Robolectric. It covers list paging, the
 * detail sheet, favorites set from a row and from the sheet, the favorites list, category and
 * letter navigation, and search of each kind. The helpers start an activity from an intent and run
 * the main looper until idle. They also scroll a row into view before reading it. Favorite flags
 * live in the database, so a test clears or sets the ones it reads.
 */
package com.lt.englishidioms

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishidioms.common.constant.Configs
import com.lt.englishidioms.common.helper.DBQuery
import com.lt.englishidioms.function.idioms.DetaiIdiomFragment
import com.lt.englishidioms.function.idioms.IdiomCategoryActivity
import com.lt.englishidioms.function.idioms.IdiomListActivity
import com.lt.englishidioms.function.idioms.adapter.IdiomsAdapter
import com.lt.englishidioms.function.idioms.alphabet.IdiomAlphabetActivity
import com.lt.englishidioms.function.phrases.adapter.ProverbsAdapter
import com.lt.englishidioms.function.phrases.adapter.VerbsAdapter
import com.lt.englishidioms.function.search.SearchActivity
import com.lt.englishidioms.model.Categories
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IdiomsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = DBQuery(app)

    /**
     * Runs pending main-thread work, so posted loads and adapter updates are done before an
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setClass points any intent at the class, including one taken from nextStartedActivity;
     * setup() runs create, start and resume before the idle.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get().also { idle() }

    private fun list(a: Activity, id: Int) = a.findViewById<RecyclerView>(id)

    /**
     * Scrolling first makes the RecyclerView lay out the row, because only laid-out rows have a
     * holder; the !! fails the test if the row is still unbound.
     */
    private fun row(rcv: RecyclerView, pos: Int): View {
        rcv.scrollToPosition(pos)
        idle()
        return rcv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun favouriteIds() = db.getListIdiomsFavorite().map { it.IID }

    @Test
    fun dictionaryPagesOnScrollShowsDetailAndTogglesFavourite() {
        val a = start(IdiomListActivity::class.java)
        val rcv = list(a, R.id.rcv_base)
        // The list opens with one page of 20.
        assertEquals(20, rcv.adapter!!.itemCount)

        // The last rows in view ask for the next page once; it follows the first.
        row(rcv, 19)
        // Reaching row 19 queues the next page, which arrives on this idle.
        idle()
        assertEquals(40, rcv.adapter!!.itemCount)
        // The second page holds the rows of offset 20, in query order, appended after the first
        // page.
        assertEquals(db.getListIdioms(20).map { it.IID }, a.arrIdioms.drop(20).map { it.IID })
        // The bundled database ends within the third page; past its end nothing more is asked.
        val total = 40 + db.getListIdioms(40).size
        row(rcv, 39)
        idle()
        assertEquals(total, rcv.adapter!!.itemCount)
        // Reaching the last row again must not add rows once the data runs out.
        row(rcv, total - 1)
        idle()
        assertEquals(total, rcv.adapter!!.itemCount)

        val idiom = a.arrIdioms[0]
        row(rcv, 0).performClick()
        idle()
        // The sheet is found by the tag it was shown with.
        val sheet = a.supportFragmentManager.findFragmentByTag("detailWordFragment") as DetaiIdiomFragment
        assertEquals(idiom.idiom, sheet.requireView().findViewById<TextView>(R.id.tv_idiom).text.toString())

        // The row's star, then back: database, item and toast follow each tap.
        row(rcv, 0).findViewById<View>(R.id.btnFavorite).performClick()
        assertTrue(idiom.IID in favouriteIds())
        // The tapped item now holds 1, not only the database row.
        assertEquals(1, idiom.favorite)
        assertEquals(a.getString(R.string.add_favorite), ShadowToast.getTextOfLatestToast())
        // A second tap on the same star removes the favorite and says so.
        row(rcv, 0).findViewById<View>(R.id.btnFavorite).performClick()
        assertTrue(idiom.IID !in favouriteIds())
        assertEquals(a.getString(R.string.remove_favorite), ShadowToast.getTextOfLatestToast())

        // The sheet's star saves it too.
        sheet.requireView().findViewById<View>(R.id.btnFavorite).performClick()
        assertTrue(idiom.IID in favouriteIds())
        // After the two row taps, the sheet's tap stars the idiom again and shows the add toast.
        assertEquals(a.getString(R.string.add_favorite), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun favouritesListStarredIdiomsOrTheEmptyMessage() {
        // Clears every starred idiom first, so the favorites screen opens empty whatever earlier
        // tests left behind.
        favouriteIds().forEach { db.setFavoriteIdiom(it, 0) }
        // The FAVORITE extra makes the list screen show starred idioms instead of the dictionary.
        val favorite = Intent().putExtra("FAVORITE", 999)
        var a = start(IdiomListActivity::class.java, favorite)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_message_empty).visibility)
        assertEquals(0, list(a, R.id.rcv_base).adapter!!.itemCount)

        val starred = db.getListIdioms(0).take(2).map { it.IID }
        starred.forEach { db.setFavoriteIdiom(it, 1) }
        // A new screen is started so it reads the two idioms just starred.
        a = start(IdiomListActivity::class.java, favorite)
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_message_empty).visibility)
        // Compared after sorting, so only the set of ids is checked, not their order.
        assertEquals(starred.sorted(), a.arrIdioms.map { it.IID }.sorted())
        // The favorites screen hides its favorite button.
        assertEquals(View.GONE, a.findViewById<View>(R.id.btn_favorite).visibility)
    }

    @Test
    fun categoryTapOpensThatCategorysIdioms() {
        val cats = db.getCategoryIdioms()
        val a = start(IdiomCategoryActivity::class.java)
        val rcv = list(a, R.id.rcv_base)
        assertEquals(cats.size, rcv.adapter!!.itemCount)

        // Tapping the second category starts the list screen with that Categories as the CATEGORY
        // extra.
        row(rcv, 1).performClick()
        val next = shadowOf(a).nextStartedActivity
        val cat = next.getSerializableExtra("CATEGORY") as Categories
        assertEquals(cats[1].id, cat.id)

        // Replays the captured intent. The list screen must take the category name as its title
        // and list only that category's idioms.
        val b = start(IdiomListActivity::class.java, next)
        assertEquals(cat.catName, b.title)
        assertEquals(db.getListIdiomsWithCat(cat.id).size, b.arrIdioms.size)
        assertTrue(b.arrIdioms.isNotEmpty() && b.arrIdioms.all { it.catID == cat.id })
    }

    @Test
    fun alphabetLetterListsItsIdiomsPaged() {
        val a = start(IdiomAlphabetActivity::class.java)
        val letters = list(a, R.id.rcv_alphabet)
        // One row per letter A to Z, so position 1 is "B".
        assertEquals(26, letters.adapter!!.itemCount)

        row(letters, 1).performClick()
        idle()
        val rcv = list(a, R.id.rcv_idioms)
        val ids = db.getListIdiomsAlphabet("B", 0).map { it.IID }
        assertTrue(ids.isNotEmpty() && a.arrIdioms.all { it.idiom.startsWith("B", ignoreCase = true) })
        // The screen's first page equals offset 0 for "B", in the same order.
        assertEquals(ids, a.arrIdioms.map { it.IID })
        assertEquals(a.getString(R.string.idioms_title_alphabet, "B"), a.title)
        // Scrolled to its end, the letter's next page is asked for and comes empty.
        row(rcv, ids.size - 1)
        idle()
        // The count stays the same because the letter's second page is empty.
        assertEquals(ids.size, rcv.adapter!!.itemCount)

        row(rcv, 0).performClick()
        idle()
        // Rows of the letter list open the same detail sheet.
        assertTrue(a.supportFragmentManager.findFragmentByTag("detailWordFragment") is DetaiIdiomFragment)
    }

    @Test
    fun searchShowsMatchesOfEachTypeOrTheEmptyMessage() {
        // The first row of each kind is used as search text, so each search finds at least that
        // row.
        val idiom = db.getListIdioms(0)[0].idiom
        val proverb = db.getListProverbs(0)[0].proVerb
        val verb = db.getListVerbs(0)[0].verb
        // Each type maps to the adapter class SearchActivity must choose and to the match count
        // DBQuery gives directly.
        val cases = mapOf(
            "IDIOMS" to Triple(idiom, IdiomsAdapter::class.java, db.searchListIdioms(idiom).size),
            "PROVERBS" to Triple(proverb, ProverbsAdapter::class.java, db.searchListProverbs(proverb).size),
            "VERBS" to Triple(verb, VerbsAdapter::class.java, db.searchListVerbs(verb).size)
        )
        for ((type, case) in cases) {
            val (word, adapter, count) = case
            // A new activity for each type, since the type is read once at create.
            val a = start(SearchActivity::class.java, Intent().putExtra(Configs.TYPE, type))
            val rcv = list(a, R.id.rcv_search)
            val empty = a.findViewById<View>(R.id.tv_search_empty)
            // setText fires the text watcher, which builds a new adapter.
            a.findViewById<EditText>(R.id.edt_search).setText(word)
            idle()
            assertEquals(adapter, rcv.adapter!!.javaClass)
            // The type is the failure message, naming the kind that found nothing.
            assertTrue(type, count > 0)
            assertEquals(count, rcv.adapter!!.itemCount)
            assertEquals(View.GONE, empty.visibility)

            // Text with no match leaves an empty adapter set and shows the empty message, unlike
            // cleared text, which hides it.
            a.findViewById<EditText>(R.id.edt_search).setText("qqzzxxqq")
            idle()
            assertEquals(0, rcv.adapter!!.itemCount)
            assertEquals(View.VISIBLE, empty.visibility)
        }
    }
}
