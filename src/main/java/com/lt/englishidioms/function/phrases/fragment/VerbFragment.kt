package com.lt.englishidioms.function.phrases.fragment

/** The "Verbs" tab of VerbsActivity. */
class VerbFragment : VerbsListFragment(0)
