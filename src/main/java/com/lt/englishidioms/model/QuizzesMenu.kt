/*
 * A quiz category; catID selects its questions in getListQuizzByCategory.
 */
package com.lt.englishidioms.model

class QuizzesMenu(val catID: Int, val catName: String)
