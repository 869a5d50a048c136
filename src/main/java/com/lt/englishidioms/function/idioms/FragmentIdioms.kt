package com.lt.englishidioms.function.idioms

import com.lt.englishidioms.R
import com.lt.englishidioms.common.constant.Configs
import com.lt.englishidioms.function.main.MenuFragment
import com.lt.englishidioms.model.MenuItems

/**
 * Lists the idiom sections as menu rows; row order follows the order items are added to arrMenu.
 */
class FragmentIdioms : MenuFragment() {

    override fun menuItems(): ArrayList<MenuItems> {
        val arrMenu = arrayListOf<MenuItems>()
        arrMenu.add(MenuItems(Configs.DICTIONARY, getString(R.string.menu_dictionary), "", R.drawable.ic_menu_dictionary))
        arrMenu.add(MenuItems(Configs.CATEGORIES, getString(R.string.menu_categories), "", R.drawable.ic_menu_categories))
        arrMenu.add(MenuItems(Configs.IDIOM_ALPHABET, getString(R.string.menu_alphabet), "", R.drawable.ic_menu_alphabet))
        arrMenu.add(MenuItems(Configs.FAVORITE, getString(R.string.menu_favorite), "", R.drawable.ic_menu_favorite))
        return arrMenu
    }
}
