package com.lt.englishidioms.function.phrases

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
 * Lists the phrase sections as menu rows; row order follows the order items are added to arrMenu.
 */
class FragmentPhrases : BaseFragment(), MenuAdapter.MenuListener {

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
        arrMenu.add(MenuItems(Configs.PROVERBS, getString(R.string.menu_proverbs), "", R.drawable.ic_menu_proverbs))
        arrMenu.add(MenuItems(Configs.PHRASAL_VERB, getString(R.string.menu_phrasal_verbs), "", R.drawable.ic_menu_phrasal_verbs))
        arrMenu.add(MenuItems(Configs.SLANG, getString(R.string.menu_slang), "", R.drawable.ic_menu_slang))
        arrMenu.add(MenuItems(Configs.PHRASES_FAVORITE, getString(R.string.menu_phrases_favorite), "", R.drawable.ic_menu_phrases_favorite))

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
