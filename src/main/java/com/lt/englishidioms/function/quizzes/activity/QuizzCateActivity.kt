/*
 * Lists quiz categories for one quiz type and opens the questions of the tapped category. Each
 * onResume reads the TYPE extra and builds a new QuizzesPersenter, which queries the database and
 * calls showQuizzCate back. That callback installs a fresh QuizzCatAdapter on the RecyclerView.
 * Tapping a row starts QuizzListActivity with the category id in the "ID" extra.
 */
package com.lt.englishidioms.function.quizzes.activity

import android.content.Intent
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseActivity
import com.lt.englishidioms.common.constant.Configs
import com.lt.englishidioms.function.quizzes.QuizzView
import com.lt.englishidioms.function.quizzes.QuizzesPersenter
import com.lt.englishidioms.function.quizzes.adapter.QuizzCatAdapter
import com.lt.englishidioms.model.QuizzesMenu
import android.os.Bundle

class QuizzCateActivity : BaseActivity(), QuizzView, QuizzCatAdapter.QuizzCatListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // A missing TYPE extra defaults to 0 and so selects idioms; any nonzero value selects
        // phrasal verbs.
        if (intent.getIntExtra(Configs.TYPE, 0) == 0) {
            super.setTitle("Idiom Quizz")
            QuizzesPersenter(this, this).getQuizzIdiomCat()
        } else {
            super.setTitle("Phrasal Verb Quizz")
            QuizzesPersenter(this, this).getQuizzPhrasalCat()
        }
    }

    override fun showQuizzCate(arrQuizzCate: ArrayList<QuizzesMenu>) {
        showDataAdapter(arrQuizzCate)
    }

    /**
     * This runs on every resume, so the layout manager, animator and adapter are replaced each
     * time rather than reused.
     */
    private fun showDataAdapter(arrMenu: ArrayList<QuizzesMenu>) {
        val mAdapter = QuizzCatAdapter(arrMenu, this, this)
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcv_base).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rcv_base).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rcv_base).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rcv_base).adapter = mAdapter
    }

    override fun itemCatClick(quizzMenu: QuizzesMenu) {
       startActivity(Intent(this, QuizzListActivity::class.java)
               .putExtra("ID", quizzMenu.catID))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_base
    }
}
