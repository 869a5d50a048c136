/*
 * Follows the quiz flow under Robolectric: a category screen chosen by Configs.TYPE, a tap that
 * opens QuizzListActivity with the category ID, and pager pages whose four options react to an
 * answer. A right or a wrong pick colours the picked option, shows the correct answer, disables
 * all options, and moves to the next page after a delay, which idle(ms) reaches by advancing the
 * looper clock. Page views are read by binding FragmentQuizzBinding to the fragment the pager
 * adapter tagged for each position. Expected questions and answers come straight from DBQuery.
 */
package com.lt.englishidioms

import android.content.Intent
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishidioms.common.constant.Configs
import com.lt.englishidioms.common.helper.DBQuery
import com.lt.englishidioms.databinding.FragmentQuizzBinding
import com.lt.englishidioms.function.quizzes.activity.QuizzCateActivity
import com.lt.englishidioms.function.quizzes.activity.QuizzListActivity
import kotlinx.android.synthetic.main.activity_quizz_detail.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuizzTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper clock by ms and runs every task due by then; with 0 it only runs
     * tasks already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Opens the category screen for a quiz type and idles so the list is filled.
     */
    private fun categories(type: Int): QuizzCateActivity {
        val intent = Intent(app, QuizzCateActivity::class.java).putExtra(Configs.TYPE, type)
        return Robolectric.buildActivity(QuizzCateActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun quizz(intent: Intent) =
        Robolectric.buildActivity(QuizzListActivity::class.java, intent).setup().get().also { idle() }

    /**
     * Finds a page by the "android:switcher:<pager id>:<position>" tag that FragmentPagerAdapter
     * gives its fragments; the !! fails for a page that is not attached, so the pager must be
     * moved close to it first.
     */
    private fun page(activity: QuizzListActivity, pos: Int) = FragmentQuizzBinding.bind(
        activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager_quizz}:$pos")!!.requireView()
    )

    /**
     * The four answer options in on-screen order.
     */
    private fun options(b: FragmentQuizzBinding) = listOf(b.optionOne, b.optionTwo, b.optionThree, b.optionFor)

    private fun color(id: Int) = ContextCompat.getColor(app, id)

    @Test
    fun categoryToRightAnswerThenNextQuestion() {
        val phrasal = categories(1)
        // Type 1 is the phrasal-verb quiz, with one row per phrasal category.
        assertEquals("Phrasal Verb Quizz", phrasal.title)
        assertEquals(DBQuery(app).getQuizzPhrasalCategory().size, phrasal.findViewById<RecyclerView>(R.id.rcv_base).adapter!!.itemCount)

        val idioms = categories(0)
        val cats = DBQuery(app).getQuizzIdiomCategory()
        val rcv = idioms.findViewById<RecyclerView>(R.id.rcv_base)
        assertEquals(cats.size, rcv.adapter!!.itemCount)
        rcv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(idioms).nextStartedActivity
        // The category id travels as the "ID" extra; the -1 default makes a missing extra fail.
        assertEquals(cats[0].catID, intent.getIntExtra("ID", -1))

        val activity = quizz(intent)
        val list = DBQuery(app).getListQuizzByCategory(cats[0].catID)
        // The title counts the category's questions.
        assertEquals("${list.size} question", activity.title)
        val b = page(activity, 0)
        assertEquals(list[0].question, b.tvQuizzQuestion.text.toString())
        val right = options(b).first { it.text.toString() == list[0].answer }
        right.performClick()
        // The right option turns the right-answer colour, the label names the answer, all options
        // are disabled, and the pager has not moved yet.
        assertEquals(color(R.color.right_answer), right.currentTextColor)
        assertTrue(b.tvLableCorrect.text.contains(list[0].answer))
        assertTrue(options(b).none { it.isEnabled })
        assertEquals(0, activity.view_pager_quizz.currentItem)
        idle(1000)
        // After one second the pager has moved to the next question.
        assertEquals(1, activity.view_pager_quizz.currentItem)
    }

    @Test
    fun wrongAnswerLastQuestionAndShare() {
        val cat = DBQuery(app).getQuizzIdiomCategory()[0].catID
        val list = DBQuery(app).getListQuizzByCategory(cat)
        val activity = quizz(Intent(app, QuizzListActivity::class.java).putExtra("ID", cat))

        val b = page(activity, 0)
        val wrong = options(b).first { it.text.toString() != list[0].answer }
        wrong.performClick()
        assertEquals(color(R.color.wrong_answer), wrong.currentTextColor)
        // A wrong pick shows the correct answer through the quizz_correct_answer format string.
        assertEquals(app.getString(R.string.quizz_correct_answer, list[0].answer), b.tvLableCorrect.text.toString())
        idle(1000)

        // b is still bound to page 0, so the share holds question 0 and all four of its options.
        b.btnAskFriends.performClick()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith(list[0].question))
        assertTrue(listOf(list[0].optionOne, list[0].optionTwo, list[0].optionThree, list[0].optionFor).all { text.contains(it) })

        val last = list.size - 1
        // Jumps to the last question so its page fragment is created and can be found.
        activity.view_pager_quizz.currentItem = last
        idle()
        val lastPage = page(activity, last)
        options(lastPage).first { it.text.toString() == list[last].answer }.performClick()
        // Answering the last question shows the quizz_done toast, and two seconds later the pager
        // is still on the last page.
        assertEquals(app.getString(R.string.quizz_done), ShadowToast.getTextOfLatestToast())
        idle(2000)
        assertEquals(last, activity.view_pager_quizz.currentItem)
    }
}
