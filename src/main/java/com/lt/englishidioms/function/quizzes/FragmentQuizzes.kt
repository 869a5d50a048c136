/*
 * Supplies a two-entry menu to the MenuFragment base through the menuItems override: one idiom
 * quiz entry and one phrasal verb quiz entry.
 */
package com.lt.englishidioms.function.quizzes

import com.lt.englishidioms.R
import com.lt.englishidioms.common.constant.Configs
import com.lt.englishidioms.function.main.MenuFragment
import com.lt.englishidioms.model.MenuItems

class FragmentQuizzes : MenuFragment() {

    override fun menuItems(): ArrayList<MenuItems> {
        val arrMenu = arrayListOf<MenuItems>()
        // Each entry pairs a Configs key with a localized title, an empty third field and the
        // question icon.
        arrMenu.add(MenuItems(Configs.IDIOM_QUIZZ, getString(R.string.idiom_quizz), "", R.drawable.ic_question))
        arrMenu.add(MenuItems(Configs.PHRASAL_QUIZZ, getString(R.string.phrasal_quizz), "", R.drawable.ic_question))
        return arrMenu
    }
}
