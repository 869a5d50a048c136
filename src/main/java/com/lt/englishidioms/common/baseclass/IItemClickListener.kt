/*
 * Item-click and favorite callbacks; both default to doing nothing.
 */
package com.lt.englishidioms.common.baseclass

interface IItemClickListener {
    fun itemClickPos(pos: Int) {

    }

    fun setFavorite(pos: Int, favorite: Int){

    }
}
