package com.lt.englishidioms.function.idioms

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseActivity
import com.lt.englishidioms.common.baseclass.IItemClickListener
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.function.idioms.adapter.NameAdapter
import com.lt.englishidioms.model.Categories
import kotlinx.android.synthetic.main.activity_base.*

/** Lists the idiom categories; a tap opens that category's idioms in IdiomListActivity. */
class IdiomCategoryActivity : BaseActivity(), IdiomsView, IItemClickListener {
    private var arrCategories: ArrayList<Categories> = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_base

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.idioms_title_categories)

        IdiomsPersenter(this, this).getCategoryIdioms()
        Utils.loadAdsBanner(this, adContainer)
    }

    override fun showCategory(arrCat: ArrayList<Categories>) {
        arrCategories = arrCat
        rcv_base.layoutManager = LinearLayoutManager(this)
        rcv_base.addItemDecoration(DividerItemDecoration(this, LinearLayout.VERTICAL))
        rcv_base.adapter = NameAdapter(arrCat.map { it.catName }, this)
    }

    override fun itemClickPos(pos: Int) {
        startActivity(Intent(this, IdiomListActivity::class.java).putExtra("CATEGORY", arrCategories[pos]))
    }
}
