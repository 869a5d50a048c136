package com.lt.englishidioms.model

/** Posted on EventBus: true asks MainActivity to load an interstitial, false to show it. */
class DisplayAdsEvent(val preLoadAds: Boolean)
