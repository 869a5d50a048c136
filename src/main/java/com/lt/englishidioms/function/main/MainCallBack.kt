/*
 * Lets the tab fragments hand menu taps to their host activity.
 */
package com.lt.englishidioms.function.main

import com.lt.englishidioms.model.MenuItems

interface MainCallBack {
    fun checkClickMenu(menu: MenuItems)
}
