/*
 * Exercises the phrase screens under Robolectric: the paged proverb list, the proverb and
 * phrasal-verb card pagers, the verb tabs, the slang pager and the combined favourites screen.
 * Expected data is read directly from a DBQuery over the same test application, so each assertion
 * compares what the screen holds with what the database returns. start() builds an activity and
 * idles the looper, and row() scrolls before it looks up a holder, because rows load and bind
 * through posted work. Favourite toggles write through to the database and are checked there,
 * while copies and toasts are checked through the clipboard and ShadowToast.
 */
package com.lt.englishidioms

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lt.englishidioms.common.helper.DBQuery
import com.lt.englishidioms.function.phrases.activity.DetaiIProverbFragment
import com.lt.englishidioms.function.phrases.activity.PhrasalFavoriteActivity
import com.lt.englishidioms.function.phrases.activity.ProverbsListActivity
import com.lt.englishidioms.function.phrases.activity.SlangFragment
import com.lt.englishidioms.function.phrases.activity.VerbsActivity
import com.lt.englishidioms.function.phrases.fragment.PhrasalFavoriteFragment
import com.lt.englishidioms.function.phrases.fragment.PhrasalVerbsFragment
import com.lt.englishidioms.function.phrases.fragment.VerbFragment
import com.lt.englishidioms.function.phrases.phrasal_flashcard.FragmentFlashCard
import com.lt.englishidioms.function.phrases.phrasal_flashcard.PhrasalCardActivity
import com.lt.englishidioms.function.phrases.proverbs_flashcard.ProverbCardFragment
import com.lt.englishidioms.function.phrases.proverbs_flashcard.ProverbsCardActivity
import com.lt.englishidioms.function.slang.SlangsActivity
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
class PhrasesTest {
    /**
     * The same Application the activities run in, so db sees the favourites they write.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val db = DBQuery(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Adds the target class to the given intent (extras stay as they are), runs the full setup,
     * then idles so that loading posted during startup finishes.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get().also { idle() }

    /**
     * Scrolling and idling make the row bound; an unbound position has no holder and the !! fails.
     */
    private fun row(rcv: RecyclerView, pos: Int): View {
        rcv.scrollToPosition(pos)
        idle()
        return rcv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * The text of the first item of the current primary clip; it fails if nothing has been copied.
     */
    private fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip!!.getItemAt(0).text.toString()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun pager(a: Activity) = a.findViewById<ViewPager>(R.id.viewPager)

    /** The page on screen: the pagers resume only their current fragment. */
    private inline fun <reified T : Fragment> page(a: FragmentActivity) =
        a.supportFragmentManager.fragments.filterIsInstance<T>().single { it.isResumed }

    /**
     * The text of a view inside a fragment's view, as a String.
     */
    private fun text(f: Fragment, id: Int) = f.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun proverbsPageFavouriteDetailCopyCardsAndFavourites() {
        val a = start(ProverbsListActivity::class.java)
        val rcv = a.findViewById<RecyclerView>(R.id.rcv_base)
        // The list first shows a page of 20 proverbs.
        assertEquals(20, rcv.adapter!!.itemCount)
        // Reaching the last loaded row (19) loads the next page, which must equal
        // getListProverbs(20), so the argument works as a start offset.
        row(rcv, 19)
        idle()
        assertEquals(db.getListProverbs(20).map { it.PVID }, a.arrProverbs.drop(20).map { it.PVID })

        val proverb = a.arrProverbs[0]
        val star = row(rcv, 0).findViewById<View>(R.id.btnFavorite)
        // The star toggles: the first click adds the proverb with the add toast, the second
        // removes it with the remove toast.
        star.performClick()
        assertEquals(listOf(proverb.PVID), db.getListProverbsFavorite().map { it.PVID })
        assertEquals(a.getString(R.string.add_favorite), toast())
        star.performClick()
        assertTrue(db.getListProverbsFavorite().isEmpty())
        assertEquals(a.getString(R.string.remove_favorite), toast())

        // Tapping a row opens the detail sheet under the tag "detailWordFragment"; its own star
        // adds the same proverb back.
        row(rcv, 0).performClick()
        idle()
        val sheet = a.supportFragmentManager.findFragmentByTag("detailWordFragment") as DetaiIProverbFragment
        assertEquals(proverb.proVerb, text(sheet, R.id.tv_proverb))
        sheet.requireView().findViewById<View>(R.id.btnFavorite).performClick()
        assertEquals(listOf(proverb.PVID), db.getListProverbsFavorite().map { it.PVID })

        // A long press copies the proverb and its meanings, separated by a newline.
        row(rcv, 1).performLongClick()
        assertEquals(a.arrProverbs[1].proVerb + "\n" + a.arrProverbs[1].meanings, clip())

        // Row 24 exists only after the second page loaded; the first visible position is then
        // above 0 and is passed as POSITION, and the -2 default tells a missing extra apart from
        // the -1 value.
        row(rcv, 24)
        val first = (rcv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        a.findViewById<View>(R.id.btn_change_to_card).performClick()
        val cards = shadowOf(a).nextStartedActivity
        assertEquals(ProverbsCardActivity::class.java.name, cards.component!!.className)
        assertTrue(first > 0)
        assertEquals(first, cards.getIntExtra("POSITION", -2))

        // The favourites button opens the shared phrase favourites screen.
        a.findViewById<View>(R.id.btn_favorite).performClick()
        assertEquals(PhrasalFavoriteActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun proverbCardsStartAtPositionAndLoadTheRestAtTheLastPage() {
        // From 3, and from the first proverb when no row was visible (-1): the last page loads
        // the proverbs after the loaded ones.
        for ((extra, from) in listOf(3 to 3, -1 to 0)) {
            // POSITION sets the offset the cards start from; -1 starts from the first proverb
            // (offset 0).
            val a = start(ProverbsCardActivity::class.java, Intent().putExtra("POSITION", extra))
            // The resumed card shows the first proverb at that offset, for example offset 3 for an
            // extra of 3.
            assertEquals(db.getListProverbs(from)[0].proVerb, text(page<ProverbCardFragment>(a), R.id.tv_proverb))
            // Page 19 is the last of the 20 loaded cards; moving there loads the batch at from +
            // 20, so for an extra of 3 the ids are those at offsets 3 and 23 in turn.
            pager(a).currentItem = 19
            idle()
            val ids = (db.getListProverbs(from) + db.getListProverbs(from + 20)).map { it.PVID }
            assertTrue(ids.size > 20)
            assertEquals(ids, a.arrProverbs.map { it.PVID })
            // The pager grows with the list, so the new cards can be reached.
            assertEquals(ids.size, pager(a).adapter!!.count)
        }
    }

    @Test
    fun verbTabsPageFavouriteAndTapOpensCardsAtThatVerb() {
        val a = start(VerbsActivity::class.java)
        // The activity hosts one VerbFragment and one PhrasalVerbsFragment; getListVerbsByType
        // takes a type (0 here for the plain verbs, 1 for phrasal) and an offset.
        val frags = a.supportFragmentManager.fragments
        val verbs = frags.filterIsInstance<VerbFragment>().single()
        val phrasal = frags.filterIsInstance<PhrasalVerbsFragment>().single()
        assertEquals(db.getListVerbsByType(0, 0).map { it.verbID }, verbs.arrVerbs.map { it.verbID })
        // The phrasal fragment's root view is the RecyclerView itself.
        val rcv = phrasal.requireView() as RecyclerView
        assertEquals(20, rcv.adapter!!.itemCount)
        row(rcv, 19)
        idle()
        // Paging works as in the proverb list: reaching row 19 appends the 20 phrasal verbs from
        // offset 20.
        assertEquals(db.getListVerbsByType(1, 20).map { it.verbID }, phrasal.arrVerbs.drop(20).map { it.verbID })

        val verb = phrasal.arrVerbs[2]
        val star = row(rcv, 2).findViewById<View>(R.id.btnFavorite)
        star.performClick()
        assertEquals(listOf(verb.verbID), db.getListVerbsFavorite().map { it.verbID })
        assertEquals(a.getString(R.string.add_favorite), toast())
        star.performClick()
        assertTrue(db.getListVerbsFavorite().isEmpty())

        // A tap passes the verb's overall position from getVerbPosition, and the cards started
        // with that intent show this verb first.
        row(rcv, 2).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(db.getVerbPosition(verb.verbID), next.getIntExtra("POSITION", -1))
        val cards = start(PhrasalCardActivity::class.java, next)
        assertEquals(verb.verbID, cards.arrVerbsFull[0].verbID)
    }

    @Test
    fun phrasalCardsCopyFavouriteAndLoadMoreWithNoGapOrRepeat() {
        // Starting at position 5 makes the first card the verb at overall index 5.
        val a = start(PhrasalCardActivity::class.java, Intent().putExtra("POSITION", 5))
        val card = page<FragmentFlashCard>(a)
        val verb = a.arrVerbsFull[0]
        card.requireView().findViewById<View>(R.id.btn_copy).performClick()
        // Copy puts the verb and the meaning shown on the card on the clipboard, separated by a
        // newline.
        assertEquals(verb.verb + "\n" + text(card, R.id.tv_meaning), clip())
        card.requireView().findViewById<View>(R.id.img_favorite).performClick()
        assertEquals(listOf(verb.verbID), db.getListVerbsFavorite().map { it.verbID })

        // Reaching the last loaded card (19) loads the next 20 verbs.
        pager(a).currentItem = 19
        idle()
        // The first 60 verbs in order, read from offsets 0, 20 and 40.
        val all = (0 until 3).flatMap { db.getListVerbs(it * 20) }.map { it.verbID }
        // More than 25 verbs ensures that the second batch starting at index 25 is not empty.
        assertTrue(all.size > 25)
        // Forty verbs from index 5: the initial 5..24 followed by 25..44, with no gap and no
        // repeat where the batches meet.
        assertEquals(all.drop(5).take(40), a.arrVerbsFull.map { it.verbID })
    }

    @Test
    fun slangPagesFavouriteAndCopy() {
        val a = start(SlangsActivity::class.java)
        val slangs = db.getListSlangs()
        // The slang pager holds every slang at once, with no paging.
        assertEquals(slangs.size, pager(a).adapter!!.count)
        pager(a).currentItem = 1
        idle()
        val page = page<SlangFragment>(a)
        // The slang text comes last in the slang view, after whatever precedes it.
        assertTrue(text(page, R.id.tv_slang).endsWith(slangs[1].slang))

        val star = page.requireView().findViewById<View>(R.id.btnFavorite)
        star.performClick()
        assertEquals(listOf(slangs[1].slangID), db.getListSlangsFavorite().map { it.slangID })
        star.performClick()
        assertTrue(db.getListSlangsFavorite().isEmpty())
        assertEquals(a.getString(R.string.remove_favorite), toast())

        page.requireView().findViewById<View>(R.id.btn_copy).performClick()
        // Copy starts with the slang and its definition, separated by a newline, and may add more
        // text after them.
        assertTrue(clip().startsWith(slangs[1].slang + "\n" + text(page, R.id.tv_define)))
        assertEquals(a.getString(R.string.copy_to_clipboard), toast())
    }

    @Test
    fun phraseFavouritesListEachKindOrTheEmptyMessage() {
        // For each favourites fragment, in manager order, gives its list's item count paired with
        // the visibility of its empty message.
        fun lists(a: FragmentActivity) = a.supportFragmentManager.fragments.filterIsInstance<PhrasalFavoriteFragment>()
            .map { it.requireView() }
            .map { it.findViewById<RecyclerView>(R.id.rcv_favorite_phrasal).adapter!!.itemCount to it.findViewById<View>(R.id.tv_message_empty).visibility }

        val a = start(PhrasalFavoriteActivity::class.java)
        assertEquals(a.getString(R.string.phrases_favorite_title), a.supportActionBar!!.title)
        // With no favourites, all three lists are empty and each one shows its message.
        assertEquals(List(3) { 0 to View.VISIBLE }, lists(a))

        val proverb = db.getListProverbs(0)[4]
        // Favourites written directly to the database (one proverb, two verbs, one slang) appear
        // on a newly started screen.
        db.setFavoriteProverbs(proverb.PVID, 1)
        db.getListVerbs(0).take(2).forEach { db.setFavoriteVerbs(it.verbID, 1) }
        db.setFavoriteSlang(db.getListSlangs()[0].slangID, 1)
        val b = start(PhrasalFavoriteActivity::class.java)
        // The counts 1, 2 and 1 follow the order proverbs, verbs, slangs, and each non-empty list
        // hides its message.
        assertEquals(listOf(1 to View.GONE, 2 to View.GONE, 1 to View.GONE), lists(b))
        // The first fragment is the proverb list, and its row shows the favourite proverb.
        val rcv = b.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.rcv_favorite_phrasal)
        assertEquals(proverb.proVerb, row(rcv, 0).findViewById<TextView>(R.id.tv_proverb).text.toString())
    }
}
