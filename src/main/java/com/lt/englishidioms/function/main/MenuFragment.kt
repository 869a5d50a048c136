package com.lt.englishidioms.function.main

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseFragment
import com.lt.englishidioms.function.adapter.MenuAdapter
import com.lt.englishidioms.model.MenuItems

/**
 * A tab of MainActivity: its menuItems as rows of fragment_base; a tap goes to MainCallBack.
 */
abstract class MenuFragment : BaseFragment(), MenuAdapter.MenuListener {

    var callback: MainCallBack? = null

    /** The tab's rows, in the order they are shown. */
    abstract fun menuItems(): ArrayList<MenuItems>

    /**
     * A fragment the system restored (after a recreate) has no callback, so its host takes the tap.
     */
    override fun itemClick(menu: MenuItems) {
      (callback ?: activity as? MainCallBack)?.checkClickMenu(menu)
    }

    /**
     * requireView() throws if the fragment has no view yet, so this setup must run only after the
     * layout is inflated.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        val mAdapter = MenuAdapter(menuItems(), requireActivity(), this)
        val linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rcv_base_fragment).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rcv_base_fragment).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rcv_base_fragment).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rcv_base_fragment).addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        requireView().findViewById<RecyclerView>(R.id.rcv_base_fragment).adapter = mAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base
    }
}
