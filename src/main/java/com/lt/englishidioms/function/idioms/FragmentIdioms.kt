package com.lt.englishidioms.function.idioms

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseFragment
import com.lt.englishidioms.common.constant.Configs
import com.lt.englishidioms.function.adapter.MenuAdapter
import com.lt.englishidioms.function.main.MainCallBack
import com.lt.englishidioms.model.MenuItems

/**
 * Lists the idiom sections as menu rows; row order follows the order items are added to arrMenu.
 */
class FragmentIdioms : BaseFragment(), MenuAdapter.MenuListener {

    var callback: MainCallBack? = null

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
        val arrMenu = arrayListOf<MenuItems>()
        arrMenu.add(MenuItems(Configs.DICTIONARY, getString(R.string.menu_dictionary), "", R.drawable.ic_menu_dictionary))
        arrMenu.add(MenuItems(Configs.CATEGORIES, getString(R.string.menu_categories), "", R.drawable.ic_menu_categories))
        arrMenu.add(MenuItems(Configs.IDIOM_ALPHABET, getString(R.string.menu_alphabet), "", R.drawable.ic_menu_alphabet))
        arrMenu.add(MenuItems(Configs.FAVORITE, getString(R.string.menu_favorite), "", R.drawable.ic_menu_favorite))

        val mAdapter = MenuAdapter(arrMenu, requireActivity(), this)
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
