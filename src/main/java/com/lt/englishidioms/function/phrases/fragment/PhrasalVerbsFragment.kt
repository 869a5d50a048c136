package com.lt.englishidioms.function.phrases.fragment

/** The "Phrasal Verbs" tab of VerbsActivity. */
class PhrasalVerbsFragment : VerbsListFragment(1)
