package com.lt.englishidioms.model

/** A row of a main-screen tab: id is one of the Configs screen types, icon a drawable id. */
class MenuItems(val id: Int, val name: String, val description: String, val icon: Int)
