/*
 * Builds Google Mobile Ads requests for two ad types, AdMob and Ad Manager, both tagged with the
 * same shared keyword list; only the AdMob request also sets a 10-second HTTP timeout.
 */
package com.lt.englishidioms.common.utils

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class RequestFactory {
    companion object {
        val keywords = listOf(
            "crypto",
            "financial",
            "stock",
            "make money",
            "ai",
            "love",
        )

        fun createAdRequest(): AdRequest {
            val builder = AdRequest.Builder();
            keywords.forEach {
                builder.addKeyword(it)
            }
            builder.setHttpTimeoutMillis(10000)
            return builder.build()
        }

        fun createAdManagerRequest(): AdManagerAdRequest {
            val builder = AdManagerAdRequest.Builder();
            keywords.forEach {
                builder.addKeyword(it)
            }
            return builder.build()
        }
    }
}
