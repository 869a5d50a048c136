/*
 * Builds the four rows of the phrases menu tab. MenuFragment shows them in its RecyclerView and
 * passes a tapped row on to MainCallBack.
 */
package com.lt.englishidioms.function.phrases

import com.lt.englishidioms.R
import com.lt.englishidioms.common.constant.Configs
import com.lt.englishidioms.function.main.MenuFragment
import com.lt.englishidioms.model.MenuItems

/**
 * Lists the phrase sections as menu rows; row order follows the order items are added to arrMenu.
 */
class FragmentPhrases : MenuFragment() {

    /**
     * Runs from MenuFragment.onViewCreated, so getString has a context, and each call builds a
     * fresh list. The third argument is an empty string on every row here.
     */
    override fun menuItems(): ArrayList<MenuItems> {
        val arrMenu = arrayListOf<MenuItems>()
        arrMenu.add(MenuItems(Configs.PROVERBS, getString(R.string.menu_proverbs), "", R.drawable.ic_menu_proverbs))
        arrMenu.add(MenuItems(Configs.PHRASAL_VERB, getString(R.string.menu_phrasal_verbs), "", R.drawable.ic_menu_phrasal_verbs))
        arrMenu.add(MenuItems(Configs.SLANG, getString(R.string.menu_slang), "", R.drawable.ic_menu_slang))
        arrMenu.add(MenuItems(Configs.PHRASES_FAVORITE, getString(R.string.menu_phrases_favorite), "", R.drawable.ic_menu_phrases_favorite))
        return arrMenu
    }
}
