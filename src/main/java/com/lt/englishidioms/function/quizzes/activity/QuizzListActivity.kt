/*
 * Shows the questions of one quiz category as pages of a ViewPager. onCreate reads the category id
 * from the "ID" extra, loads that category's questions with DBQuery and sets the title to the
 * question count. It then loads the ad banner. checkPosition and isLastQuestion read the pager's
 * current page. The options menu opens the translate dialog.
 */
package com.lt.englishidioms.function.quizzes.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseActivity
import com.lt.englishidioms.common.helper.DBQuery
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.function.quizzes.QuizzView
import com.lt.englishidioms.function.quizzes.adapter.QuizzViewPagerAdapter
import com.lt.englishidioms.function.translate.TranslateDialogFragment
import com.lt.englishidioms.model.Quizzes

class QuizzListActivity : BaseActivity(), QuizzView {

    /**
     * This is assigned only in showQuizzList, so isLastQuestion throws
     * UninitializedPropertyAccessException if it is called before onCreate.
     */
    lateinit var arrListQuizz: ArrayList<Quizzes>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // A missing extra yields category id 0.
        showQuizzList(intent.getIntExtra("ID", 0))
        Utils.loadAdsBanner(this, findViewById<FrameLayout>(R.id.adContainer))
    }

    private fun showQuizzList(cat_id: Int) {
        arrListQuizz = DBQuery(this).getListQuizzByCategory(cat_id)
        title = "${arrListQuizz.size} question"
        findViewById<ViewPager>(R.id.view_pager_quizz).adapter = QuizzViewPagerAdapter(supportFragmentManager, arrListQuizz)
        // Setting the limit to the list size keeps every question page alive while swiping, so a
        // page keeps its state; with 20 questions, 20 pages stay in memory.
        findViewById<ViewPager>(R.id.view_pager_quizz).offscreenPageLimit = arrListQuizz.size
    }

    fun checkPosition() : Int {
        return findViewById<ViewPager>(R.id.view_pager_quizz).currentItem
    }

    fun isLastQuestion() : Boolean {
        // With 5 questions this is true only at index 4; with an empty list, size-1 is -1, so it
        // is never true.
        return findViewById<ViewPager>(R.id.view_pager_quizz).currentItem == arrListQuizz.size-1
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_quizz_detail
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // This reuses the shared main menu but hides the our-app item on this screen.
        menu.findItem(R.id.action_our_app).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_open_translate) {
            TranslateDialogFragment().show(supportFragmentManager, "translateDialogFragment")
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
